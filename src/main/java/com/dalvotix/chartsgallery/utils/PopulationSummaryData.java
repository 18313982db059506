package com.dalvotix.chartsgallery.utils;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds male and female totals for five countries, pairing country j with value j in each series.
 */
public class PopulationSummaryData extends DemoData<String>{

	@Override
	String initializeTitle() {
		return "Population Structure";
	}

	@Override
	List<String> initializeCategoryNames() {
		return Arrays.asList("Male", "Female");
	}

	@Override
	List<List<Pair<String, Double>>> initializeData() {
		List<List<Pair<String, Double>>> dataset = new ArrayList<>();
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
		// With only categories 0 and 1 defined, both return 1, so the two series share a single
		// group.
		return categoryIndex <= 2 ? 1 : 2;
	}

	private List<List<Double>> initializeValues() {
		// Each row must hold exactly five values, one per country in the list above.
		return Arrays.asList(
				Arrays.asList(159690758d, 101498768d, 65864513d, 61451347d, 32056265d),
				Arrays.asList(164304770d, 104324897d, 76490902d, 65250786d, 32374163d));
	}
}
