package com.dalvotix.chartsgallery.utils;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds a male and a female series over 21 five-year age bands.
 */
public class PopulationPyramidData extends DemoData<String> {
	@Override
	String initializeTitle() {
		return "Population Pyramid for the World";
	}
	@Override
	List<String> initializeCategoryNames() {
		return Arrays.asList("Male", "Female");
	}

	@Override
	List<List<Pair<String, Double>>> initializeData() {
		List<List<Pair<String, Double>>> dataset = new ArrayList<>();
		// There are 21 labels for the 21 values in each row; a row longer than this list would
		// throw in the loop below.
		List<String> ages = Arrays.asList(
				"0-4", "5-9", "10-14", "15-19", "20-24", "25-29",
				"30-34", "35-39", "40-44", "45-49", "50-54",
				"55-59", "60-64", "65-69", "70-74", "75-79",
				"80-84", "85-89", "90-94", "95-99", "100+");
		List<List<Double>> values = initializeValues();
		for (int i = 0; i < values.size(); i++) {
			List<Pair<String, Double>> data = new ArrayList<>();
			for (int j = 0; j < values.get(i).size(); j++) {
				data.add(new Pair<>(ages.get(j), values.get(i).get(j)));
			}
			dataset.add(data);
		}
		return dataset;
	}

	private List<List<Double>> initializeValues() {
		// Male values are negative and female values positive, so the two series lie on opposite
		// sides of zero, and the size of a value is the count for its band.
		return Arrays.asList(
				Arrays.asList(-349432556d, -342927577d, -331497486d, -316642222d, -308286775d,
						-306059387d, -309236984d, -276447037d, -249389688d, -241232877d, -222609691d,
						-192215395d, -157180267d, -128939392d, -87185982d, -54754941d, -33648953d, -15756942d,
						-5327866d, -1077791d, -124144d),
				Arrays.asList(328509234d, 321511867d, 309769906d, 295553758d, 289100903d, 288632766d, 296293748d,
						268371754d, 244399176d, 238133282d, 223162982d, 195633743d, 164961323d, 140704320d, 101491347d,
						69026831d, 48281201d, 26429329d, 11352182d, 3055845d, 449279d));
	}
}
