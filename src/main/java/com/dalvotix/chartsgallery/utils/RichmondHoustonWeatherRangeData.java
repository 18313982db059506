/*
 * Builds two fixed series of monthly temperature ranges in the constructor. Index i of
 * getCategoryName and index i of getData refer to the same city, in the order addCity was called.
 */
package com.dalvotix.chartsgallery.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Monthly average maximum and minimum temperatures in °C of two cities, one list per city.
 */
public class RichmondHoustonWeatherRangeData {
	private List<String> categoryNames = Arrays.asList("Richmond", "Houston");
	private List<List<RangeDateTimeData>> data = new ArrayList<>();

	public RichmondHoustonWeatherRangeData() {
		addCity(new double[]{8, 10, 15, 21, 25, 30, 32, 31, 27, 21, 16, 10},
				new double[]{-2, -1, 3, 8, 13, 18, 21, 20, 16, 9, 4, 0});
		addCity(new double[]{17, 19, 23, 26, 30, 33, 34, 35, 32, 28, 23, 18},
				new double[]{7, 9, 12, 16, 20, 23, 24, 24, 21, 16, 11, 8});
	}

	/**
	 * Makes one RangeDateTimeData per month from two parallel arrays. The length of maximum sets
	 * the month count, so minimum must be at least as long.
	 */
	private void addCity(double[] maximum, double[] minimum) {
		List<RangeDateTimeData> city = new ArrayList<>();
		Calendar cal = Calendar.getInstance();
		for (int month = 0; month < maximum.length; month++) {
			// Calendar months are zero-based, so month 0 is January. Only year, month and day are
			// set, so the time of day stays at the moment getInstance was called.
			cal.set(2019, month, 1);
			city.add(new RangeDateTimeData(cal.getTime(), maximum[month], minimum[month]));
		}
		data.add(city);
	}

	public String getTitle() {
		return "Temperature Range in Richmond and Houston";
	}

	public int getDataCount() {
		return data.size();
	}

	public String getCategoryName(int index) {
		return categoryNames.get(index);
	}

	public List<RangeDateTimeData> getData(int index) {
		return data.get(index);
	}
}
