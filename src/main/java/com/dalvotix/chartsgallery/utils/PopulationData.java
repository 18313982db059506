package com.dalvotix.chartsgallery.utils;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds four series, male and female split into two age bands each, across the same five
 * countries. getGroup() sorts the categories into two groups.
 */
public class PopulationData extends DemoData<String> {
	@Override
	String initializeTitle() {
		return "Age Structure";
	}
	@Override
	List<String> initializeCategoryNames() {
		return Arrays.asList(
				"Male: 0-14 and 65+ years old",
				"Male: 15-64 years",
				"Female: 0-14 and 65+ years old",
				"Female: 15-64 years");
	}

	@Override
	List<List<Pair<String, Double>>> initializeData() {
		List<List<Pair<String, Double>>> dataset = new ArrayList<>();
		// Country j pairs with value j in every row of initializeValues(), so each row must hold
		// five values in this order.
		List<String> countires = Arrays.asList("US", "Brazil", "Russia", "Japan", "UK");
		List<List<Double>> values = initializeValues();
		for (int i = 0; i < values.size(); i++) {
			List<Pair<String, Double>> data = new ArrayList<>();
			for (int j = 0; j < values.get(i).size(); j++) {
				data.add(new Pair<>(countires.get(j), values.get(i).get(j)));
			}
			dataset.add(data);
		}
		return dataset;
	}

	@Override
	public int getGroup(int categoryIndex) {
		// Categories 0 and 1 (male) go to group 1 and categories 2 and 3 (female) to group 2,
		// matching the order of initializeCategoryNames().
		return categoryIndex > 1 ? 2 : 1;
	}

	private List<List<Double>> initializeValues() {
		return Arrays.asList(
				Arrays.asList(5.3077788e7, 3.0965129e7, 1.8537533e7, 2.3553607e7,	1.0931853e7),
				Arrays.asList(1.0661297e8, 7.0533639e7, 4.732698e7,  3.789774e7, 	2.1124412e7),
				Arrays.asList(5.7379942e7, 3.2517934e7, 2.5391403e7, 2.7452017e7, 	1.1839696e7),
				Arrays.asList(1.06924828e8,7.1806963e7, 5.1099499e7, 3.7798769e7, 	2.0534467e7));
	}
}
