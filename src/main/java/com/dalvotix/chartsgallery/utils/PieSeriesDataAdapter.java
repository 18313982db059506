/*
 * Exposes a list of (label, value) pairs as pie series data; the default constructor starts from
 * an empty list that add() fills.
 */
package com.dalvotix.chartsgallery.utils;

import android.util.Pair;

import com.dalvotix.dxcharts.PieSeriesData;

import java.util.ArrayList;
import java.util.List;

public class PieSeriesDataAdapter implements PieSeriesData {
	private List<Pair<String, Double>> values;

	public PieSeriesDataAdapter() {
		values = new ArrayList<>();
	}

	/**
	 * Keeps the caller's list itself, so add() changes that list.
	 */
	public PieSeriesDataAdapter(List<Pair<String, Double>> values) {
		this.values = values;
	}

	public void add(String a, double v)
	{
		values.add(new Pair<>(a, v));
	}

	@Override
	public int getDataCount() {
		return values.size();
	}

	@Override
	public String getLabel(int index) {
		return values.get(index).first;
	}

	@Override
	public double getValue(int index) {
		return values.get(index).second;
	}
}
