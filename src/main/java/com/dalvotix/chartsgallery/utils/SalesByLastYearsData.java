/*
 * Supplies DemoData with three regional series. Their dates are computed when the data is built,
 * relative to the current year, so the axis moves with the clock.
 */
package com.dalvotix.chartsgallery.utils;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Yearly sales in millions of dollars per region over the seven years before the current one.
 */
public class SalesByLastYearsData extends DemoData<Date> {
	@Override
	String initializeTitle() {
		return "Sales by Region";
	}

	@Override
	List<String> initializeCategoryNames() {
		return Arrays.asList("Asia", "Europe", "North America");
	}

	@Override
	List<List<Pair<Date, Double>>> initializeData() {
		List<List<Pair<Date, Double>>> dataset = new ArrayList<>();
		Calendar cal = Calendar.getInstance();
		// For a current year Y, the seven values in each row land on the first day of January of
		// Y-7 through Y-1, one year per value.
		int firstYear = cal.get(Calendar.YEAR) - 7;
		for (List<Double> row : initializeValues()) {
			List<Pair<Date, Double>> data = new ArrayList<>();
			for (int j = 0; j < row.size(); j++) {
				// The same Calendar is reused for every point. This is fine because getTime
				// returns a new Date on each call, so earlier points keep their year.
				cal.set(firstYear + j, Calendar.JANUARY, 1);
				data.add(new Pair<>(cal.getTime(), row.get(j)));
			}
			dataset.add(data);
		}
		return dataset;
	}

	private List<List<Double>> initializeValues() {
		return Arrays.asList(
				Arrays.asList(4.2, 4.6, 5.1, 5.9, 6.4, 7.0, 7.8),
				Arrays.asList(3.8, 3.9, 4.3, 4.4, 4.8, 5.2, 5.1),
				Arrays.asList(2.9, 3.3, 3.4, 3.9, 4.1, 4.6, 5.0));
	}
}
