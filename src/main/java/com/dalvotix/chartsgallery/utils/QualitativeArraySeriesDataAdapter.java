/*
 * Exposes a list of (text argument, value) pairs as qualitative series data; add() appends to the
 * list given to the constructor, or to a new one.
 */
package com.dalvotix.chartsgallery.utils;

import android.util.Pair;

import com.dalvotix.dxcharts.QualitativeSeriesData;

import java.util.ArrayList;
import java.util.List;

public class QualitativeArraySeriesDataAdapter implements QualitativeSeriesData {
	private List<Pair<String, Double>> values;

	public QualitativeArraySeriesDataAdapter() {
		values = new ArrayList<>();
	}

	public QualitativeArraySeriesDataAdapter(List<Pair<String, Double>> values) {
		this.values = values;
	}

	@Override
	public int getDataCount() {
		return values.size();
	}

	@Override
	public String getArgument(int index) {
		return values.get(index).first;
	}

	@Override
	public double getValue(int index) {
		return values.get(index).second;
	}

	/**
	 * Takes a boxed Double, so adding null succeeds but getValue() throws NullPointerException for
	 * that index when it unboxes it.
	 */
	public void add(String a, Double b) {
		values.add(new Pair<>(a, b));
	}
}
