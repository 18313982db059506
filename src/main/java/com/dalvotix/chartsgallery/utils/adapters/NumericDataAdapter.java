/*
 * Adapts a live list of NumericData to the chart library's numeric series interface. Count,
 * arguments and values are all read from the list at call time, and index bounds are left to the
 * list.
 */
package com.dalvotix.chartsgallery.utils.adapters;

import com.dalvotix.chartsgallery.utils.datatypes.NumericData;
import com.dalvotix.dxcharts.NumericSeriesData;

import java.util.List;

/**
 * Wraps the given list without copying.
 */
public class NumericDataAdapter implements NumericSeriesData {
    private final List<NumericData> values;

    public NumericDataAdapter(List<NumericData> values) {
        this.values = values;
    }

    @Override
    public int getDataCount() {
        return values.size();
    }

    @Override
    public double getArgument(int index) {
        return values.get(index).getArgument();
    }

    @Override
    public double getValue(int index) {
        return values.get(index).getValue();
    }
}
