/*
 * Exposes nested pairs as weighted date points. The outer pair's first element holds the date and
 * the value, and its second element holds the weight; all are read live by index.
 */
package com.dalvotix.chartsgallery.utils;

import android.util.Pair;

import com.dalvotix.dxcharts.WeightedDateTimeSeriesData;

import java.util.Date;
import java.util.List;

/**
 * Wraps a list of ((date, value), weight) pairs without copying.
 */
public class SimpleWeightedDateTimeSeriesDataAdapter implements WeightedDateTimeSeriesData {
	private List<Pair<Pair<Date, Double>, Double>> values;

	public SimpleWeightedDateTimeSeriesDataAdapter(List<Pair<Pair<Date, Double>, Double>> values) {
		this.values = values;
	}

	@Override
	public int getDataCount() {
		return values.size();
	}

	@Override
	public Date getArgument(int index) {
		return values.get(index).first.first;
	}

	@Override
	public double getValue(int index) {
		return values.get(index).first.second;
	}

	@Override
	public double getWeight(int index) {
		// Both the value and the weight are unboxed from Double, so a null in either throws when
		// the chart reads that point.
		return values.get(index).second;
	}
}
