package com.dalvotix.chartsgallery.utils;

import com.dalvotix.dxcharts.RangeDateTimeSeriesData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Adapts a list of RangeDateTimeData items to chart range series data, reading the date and both
 * values at the same index.
 */
public class RangeDateTimeArraySeriesDataAdapter implements RangeDateTimeSeriesData {
	private List<RangeDateTimeData> values;

	public RangeDateTimeArraySeriesDataAdapter() {
		values = new ArrayList<>();
	}

	public RangeDateTimeArraySeriesDataAdapter(List<RangeDateTimeData> values) {
		this.values = values;
	}

	@Override
	public int getDataCount() {
		return values.size();
	}

	@Override
	public Date getArgument(int index) {
		return values.get(index).getArgument();
	}

	@Override
	public double getValue1(int index) {
		return values.get(index).getValue1();
	}

	@Override
	public double getValue2(int index) {
		return values.get(index).getValue2();
	}

	public void add(RangeDateTimeData a) { values.add(a); }
}
