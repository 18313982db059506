/*
 * Supplies DemoData with three regional population series, one point every five years. The points
 * are anchored to the current year when the data is built.
 */
package com.dalvotix.chartsgallery.utils;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Mid-year population in millions every five years, from twenty years before the current year to
 * a projection ten years past it.
 */
public class TrendPopulationData extends DemoData<Date> {
	@Override
	String initializeTitle() {
		return "Population Trend";
	}

	@Override
	List<String> initializeCategoryNames() {
		return Arrays.asList("Europe", "Americas", "Africa");
	}

	@Override
	List<List<Pair<Date, Double>>> initializeData() {
		List<List<Pair<Date, Double>>> dataset = new ArrayList<>();
		Calendar cal = Calendar.getInstance();
		// For a current year Y, the seven points fall on July 1 of Y-20, Y-15 and so on up to
		// Y+10. j = 4 gives Y, so the last two points are projections.
		int firstYear = cal.get(Calendar.YEAR) - 20;
		for (List<Double> row : initializeValues()) {
			List<Pair<Date, Double>> data = new ArrayList<>();
			for (int j = 0; j < row.size(); j++) {
				cal.set(firstYear + 5 * j, Calendar.JULY, 1);
				data.add(new Pair<>(cal.getTime(), row.get(j)));
			}
			dataset.add(data);
		}
		return dataset;
	}

	private List<List<Double>> initializeValues() {
		// Seven values per row are needed to reach Y+10. The rows follow the category order
		// Europe, Americas, Africa.
		return Arrays.asList(
				Arrays.asList(727d, 733d, 738d, 742d, 745d, 743d, 739d),
				Arrays.asList(872d, 922d, 971d, 1015d, 1053d, 1087d, 1116d),
				Arrays.asList(853d, 966d, 1094d, 1236d, 1393d, 1565d, 1748d));
	}
}
