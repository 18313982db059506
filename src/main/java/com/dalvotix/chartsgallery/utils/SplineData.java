/*
 * Builds one twelve-point monthly series in the constructor and serves it under both category
 * names. getData always returns the same list, so the line and the spline share one set of points.
 */
package com.dalvotix.chartsgallery.utils;

import com.dalvotix.chartsgallery.utils.datatypes.DateTimeData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Monthly energy figures of 1999, in joules, large enough to be shown in scientific notation.
 * Both category names describe the same points, drawn once as a line and once as a spline.
 */
public class SplineData {
	private List<String> categoryNames = Arrays.asList("Line", "Spline");
	private List<DateTimeData> data = new ArrayList<>();

	public SplineData() {
		List<Double> values = Arrays.asList(2.1e9, 3.4e9, 2.8e9, 4.6e9, 5.2e9, 4.1e9, 6.3e9, 5.5e9, 4.4e9, 3.6e9, 4.9e9, 3.2e9);
		Calendar calendar = Calendar.getInstance();
		for (int i = 0; i < values.size(); i++) {
			// Month i is zero-based, so the twelve values map to January through December of the
			// fixed year.
			calendar.set(1999, i, 1);
			data.add(new DateTimeData(calendar.getTime(), values.get(i)));
		}
	}

	public String getTitle() {
		return "Energy Consumption in 1999";
	}

	public String getCategoryName(int index) {
		return categoryNames.get(index);
	}

	public List<DateTimeData> getData() {
		return data;
	}
}
