/*
 * Exposes a list of (date, value) pairs to the chart library by index. The list is read live, so
 * later changes to it show through on the next read.
 */
package com.dalvotix.chartsgallery.utils;

import android.util.Pair;

import com.dalvotix.dxcharts.DateTimeSeriesData;

import java.util.Date;
import java.util.List;

/**
 * Wraps the given list of (date, value) pairs without copying.
 */
public class SimpleDateTimeSeriesDataAdapter implements DateTimeSeriesData {
	private List<Pair<Date, Double>> values;

	public SimpleDateTimeSeriesDataAdapter(List<Pair<Date, Double>> values) {
		this.values = values;
	}

	@Override
	public int getDataCount() {
		return values.size();
	}

	@Override
	public Date getArgument(int index) {
		return values.get(index).first;
	}

	@Override
	public double getValue(int index) {
		// The Double is unboxed here, so a null value throws NullPointerException when the chart
		// reads that point.
		return values.get(index).second;
	}
}
