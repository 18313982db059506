/*
 * Supplies DemoData with three product-line series over text arguments. Each value is paired with
 * a region name by its position in the row, not with a date.
 */
package com.dalvotix.chartsgallery.utils;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Units sold per product line in each region, in thousands.
 */
public class SalesMixByRegionData extends DemoData<String> {
	@Override
	String initializeTitle() {
		return "Sales Mix by Region";
	}

	@Override
	List<String> initializeCategoryNames() {
		return Arrays.asList("Televisions", "Audio Systems", "Video Players");
	}

	@Override
	List<List<Pair<String, Double>>> initializeData() {
		List<List<Pair<String, Double>>> dataset = new ArrayList<>();
		List<String> regions = Arrays.asList("Asia", "Australia", "Europe", "North America", "South America");
		for (List<Double> row : initializeValues()) {
			List<Pair<String, Double>> data = new ArrayList<>();
			// Column j takes regions.get(j). A row longer than the five regions would throw, and a
			// shorter one would leave the later regions out.
			for (int j = 0; j < row.size(); j++)
				data.add(new Pair<>(regions.get(j), row.get(j)));
			dataset.add(data);
		}
		return dataset;
	}

	/**
	 * Each row is one product line, in category order, and each column is one region, in the order
	 * of the regions list above.
	 */
	private List<List<Double>> initializeValues() {
		return Arrays.asList(
				Arrays.asList(186d, 54d, 168d, 177d, 94d),
				Arrays.asList(132d, 38d, 121d, 144d, 62d),
				Arrays.asList(78d, 22d, 95d, 103d, 41d));
	}
}
