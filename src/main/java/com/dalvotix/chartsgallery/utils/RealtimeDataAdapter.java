/*
 * Keeps a series that grows and then slides, for a chart to read. Readings arrive through addData
 * and the chart reads them by index. Registered listeners hear of each insertion and removal, so
 * they can update one step at a time instead of reloading.
 */
package com.dalvotix.chartsgallery.utils;

import com.dalvotix.dxcharts.ChangeableSeriesData;
import com.dalvotix.dxcharts.NumericSeriesData;
import com.dalvotix.dxcharts.SeriesDataChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A sliding window of the latest WINDOW_SIZE readings. addData appends a point at the next
 * argument and drops the oldest once the window is full, telling the listeners of both.
 */
public class RealtimeDataAdapter implements NumericSeriesData, ChangeableSeriesData {
	private static final int WINDOW_SIZE = 1000;
	private final List<Double> values = new ArrayList<>();
	private final List<SeriesDataChangedListener> listeners = new ArrayList<>();
	/**
	 * Argument of the point at index 0.
	 */
	private int firstArgument = 0;

	public void addData(double value) {
		values.add(value);
		for (SeriesDataChangedListener listener : listeners)
			listener.onItemAdded();
		// The add is announced before the trim, so listeners briefly see WINDOW_SIZE + 1 points.
		// For example, the 1001st call reports an add at count 1001, then the removal of index 0,
		// which brings the count back to 1000.
		if (values.size() > WINDOW_SIZE) {
			values.remove(0);
			// Moving the base up keeps each remaining point's argument the same, even though its
			// index drops by one.
			firstArgument++;
			for (SeriesDataChangedListener listener : listeners)
				listener.onItemRemoved(0);
		}
	}

	@Override
	public int getDataCount() {
		return values.size();
	}

	@Override
	public double getArgument(int index) {
		return firstArgument + index;
	}

	@Override
	public double getValue(int index) {
		return values.get(index);
	}

	@Override
	public void addChangedListener(SeriesDataChangedListener listener) {
		listeners.add(listener);
	}

	@Override
	public void removeChangedListener(SeriesDataChangedListener listener) {
		listeners.remove(listener);
	}
}
