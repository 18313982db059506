/*
 * Presents a list of numeric (x, y) pairs as chart series data and lets callers change the list
 * while a single registered listener is told about each change. Each mutator changes the list
 * first and notifies afterwards, so the listener sees the new state.
 */
package com.dalvotix.chartsgallery.utils;

import android.util.Pair;

import com.dalvotix.dxcharts.ChangeableSeriesData;
import com.dalvotix.dxcharts.NumericSeriesData;
import com.dalvotix.dxcharts.SeriesDataChangedListener;

import java.util.List;

public class NumericArraySeriesDataAdapter implements NumericSeriesData, ChangeableSeriesData {
	private List<Pair<Double, Double>> values;
	private SeriesDataChangedListener listener;

	/**
	 * Uses the caller's list directly, so it must support add, remove and set; a fixed-size list
	 * throws on add or remove.
	 */
	public NumericArraySeriesDataAdapter(List<Pair<Double, Double>> values) {
		this.values = values;
	}

	@Override
	public int getDataCount() {
		return values.size();
	}

	@Override
	public double getArgument(int index) {
		return values.get(index).first;
	}

	@Override
	public double getValue(int index) {
		return values.get(index).second;
	}

	/**
	 * Only one listener is held, and registering another replaces the first.
	 */
	@Override
	public void addChangedListener(SeriesDataChangedListener listener) {
		this.listener = listener;
	}

	@Override
	public void removeChangedListener(SeriesDataChangedListener listener) {
		// Clears the listener only when the same instance is passed, so removing a listener that
		// isn't registered does nothing.
		if(this.listener == listener)
			this.listener = null;
	}

	public void add(double X, double Y){
		values.add(new Pair<>(X, Y));
		if(listener != null)
			listener.onItemAdded();
	}
	/**
	 * Removes the oldest point, at index 0, the usual step when a scrolling chart drops its first
	 * value.
	 */
	public void remove(){
		remove(0);
	}

	public void remove(int index){
		// An index at or past the end is ignored with no notification; a negative index reaches
		// List.remove and throws.
		if(values.size() > index) {
			values.remove(index);
			if(listener != null)
				listener.onItemRemoved(index);
		}
	}
	public void change(int index, double X, double Y){
		if(values.size() > index) {
			values.set(index, new Pair<>(X, Y));
			if(listener != null)
				listener.onItemChanged(index);
		}
	}
	public void insert(int index, double X, double Y){
		// The check requires index < size, so insert cannot append at the end; add() covers that
		// case.
		if(values.size() > index) {
			values.add(index, new Pair<>(X, Y));
			if(listener != null)
				listener.onItemInserted(index);
		}
	}
}
