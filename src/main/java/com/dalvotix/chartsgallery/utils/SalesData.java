/*
 * Supplies DemoData with five country series, dated yearly from a fixed start year. It also
 * derives per-country totals from whatever getDataByCategory returns.
 */
package com.dalvotix.chartsgallery.utils;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Yearly sales in millions of dollars, one category per country.
 */
public class SalesData extends DemoData<Date> {
	@Override
	String initializeTitle() {
		return "Sales by Countries";
	}

	@Override
	List<String> initializeCategoryNames() {
		return Arrays.asList("USA", "China", "Germany", "Brazil", "India");
	}

	@Override
	List<List<Pair<Date, Double>>> initializeData() {
		List<List<Pair<Date, Double>>> dataset = new ArrayList<>();
		Calendar cal = Calendar.getInstance();
		for (List<Double> row : initializeValues()) {
			List<Pair<Date, Double>> data = new ArrayList<>();
			for (int j = 0; j < row.size(); j++) {
				// Position j in a row maps to the start year plus j, so six values per row give
				// six consecutive yearly points.
				cal.set(2013 + j, Calendar.JANUARY, 1);
				data.add(new Pair<>(cal.getTime(), row.get(j)));
			}
			dataset.add(data);
		}
		return dataset;
	}

	/**
	 * Each country with the sum of its yearly sales, in category order.
	 */
	public List<Pair<String, Double>> getCountriesData() {
		// Sums the points of each category. For example, the first row gives 4.8 + 5.1 + 5.6 + 5.9
		// + 6.2 + 6.8, about 34.4, which is paired with the first category name.
		List<Pair<String, Double>> totals = new ArrayList<>();
		for (int i = 0; i < getCategoryCount(); i++) {
			double total = 0;
			for (Pair<Date, Double> point : getDataByCategory(i))
				total += point.second;
			totals.add(new Pair<>(getCategoryName(i), total));
		}
		return totals;
	}

	/**
	 * Uses the same lookup as getCategoryName, so country indices match the order of the list
	 * returned by getCountriesData.
	 */
	public String getCountryByIndex(int index) {
		return getCategoryName(index);
	}

	private List<List<Double>> initializeValues() {
		return Arrays.asList(
				Arrays.asList(4.8, 5.1, 5.6, 5.9, 6.2, 6.8),
				Arrays.asList(2.9, 3.4, 3.8, 4.5, 5.1, 5.7),
				Arrays.asList(2.1, 2.2, 2.4, 2.3, 2.6, 2.7),
				Arrays.asList(1.2, 1.4, 1.3, 1.6, 1.8, 1.7),
				Arrays.asList(0.9, 1.1, 1.4, 1.6, 2.0, 2.3));
	}
}
