/*
 * Provides two six-point yearly cost series dated on January 1 of the six years before the current
 * year. DemoData takes the title, category names and data from the initialize methods.
 */
package com.dalvotix.chartsgallery.utils;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OutsideVendorCostsData extends DemoData<Date> {
	@Override
	String initializeTitle() {
		return "Vendor Costs";
	}
	@Override
	List<String> initializeCategoryNames() {
		return Arrays.asList("DevAV North", "DevAV South");
	}

	@Override
	List<List<Pair<Date, Double>>> initializeData() {
		List<List<Pair<Date, Double>>> dataset = new ArrayList<>();
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		List<List<Double>> values = initializeValues();
		for (int i = 0; i < values.size(); i++) {
			List<Pair<Date, Double>> data = new ArrayList<>();
			// k counts down from 6, so with current year Y the points fall in Y-6 through Y-1,
			// oldest first.
			for (int j = 0, k = 6; j < values.get(i).size(); j++, k--) {
				cal.set(year - k, Calendar.JANUARY, 1);
				data.add(new Pair<>(cal.getTime(), values.get(i).get(j)));
			}
			dataset.add(data);
		}
		return dataset;
	}

	private List<List<Double>> initializeValues() {
		return Arrays.asList(
				Arrays.asList(362.5, 348.4, 279d, 230.9, 203.5, 197.1),
				Arrays.asList(277d, 328.5, 297d, 255.3, 173.5, 131.8));
	}
}
