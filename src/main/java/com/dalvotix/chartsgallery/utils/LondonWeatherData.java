package com.dalvotix.chartsgallery.utils;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Provides two twelve-point monthly series, night minimums and day maximums, each dated on the
 * first of a month in 2001. It also offers a mean for each series and a label for it.
 */
public class LondonWeatherData extends DemoData<Date> {
	@Override
	String initializeTitle() {
		return "Average Temperature in London";
	}
	@Override
	List<String> initializeCategoryNames() {
		return Arrays.asList("Night (min)", "Day (max)");
	}

	@Override
	List<List<Pair<Date, Double>>> initializeData() {
		List<List<Pair<Date, Double>>> dataset = new ArrayList<>();
		Calendar cal = Calendar.getInstance();
		List<List<Double>> values = initializeValues();
		for (int i = 0; i < values.size(); i++) {
			List<Pair<Date, Double>> data = new ArrayList<>();
			for (int j = 0, month = Calendar.JANUARY; j < values.get(i).size(); j++, month++) {
				// The month loop runs one step per value, so the twelve values map onto January
				// through December.
				cal.set(2001, month, 1);
				data.add(new Pair<>(cal.getTime(), values.get(i).get(j)));
			}
			dataset.add(data);
		}
		return dataset;
	}

	/**
	 * Sums the category's values and divides by their count; the night series gives 84 / 12 = 7.0
	 * and the day series 171 / 12 = 14.25. An empty list would give NaN.
	 */
	public double getAverageValueByCategory(int index) {
		List<Pair<Date, Double>> data = getDataByCategory(index);
		double sum = 0;
		for (int i = 0; i < data.size(); i++)
			sum += data.get(i).second;
		return sum / data.size();
	}

	/**
	 * Only indexes 0 (night) and 1 (day) exist; any other index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String getAverageDescriptionByCategory(int index)
	{
		String[] avgs = new String[]{"Average annual (night)", "Average annual (day)"};
		return avgs[index];
	}

	private List<List<Double>> initializeValues() {
		return Arrays.asList(
				Arrays.asList(2d, 2d, 3d, 5d, 8d, 11d, 13d, 13d, 11d, 8d, 5d, 3d),
				Arrays.asList(6d, 7d, 10d, 14d, 18d, 21d, 22d, 22d, 19d, 15d, 10d, 7d));
	}
}
