/*
 * Wraps a Series so it can serve as the source of calculated series data; getSource returns the
 * same instance given to the constructor.
 */
package com.dalvotix.chartsgallery.utils;

import com.dalvotix.dxcharts.CalculatedSeriesData;
import com.dalvotix.dxcharts.Series;

public class CalculatedSeriesDataAdapter implements CalculatedSeriesData {
    Series _series;

    public CalculatedSeriesDataAdapter(Series series) {
        this._series = series;
    }

    @Override
    public Series getSource() {
        return _series;
    }
}
