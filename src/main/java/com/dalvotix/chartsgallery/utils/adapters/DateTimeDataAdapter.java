/*
 * Adapts a live list of DateTimeData to the chart library's date-time series interface by index.
 * The chart sees the list's current contents on every read.
 */
package com.dalvotix.chartsgallery.utils.adapters;

import com.dalvotix.chartsgallery.utils.datatypes.DateTimeData;
import com.dalvotix.dxcharts.DateTimeSeriesData;

import java.util.Date;
import java.util.List;

/**
 * Wraps the given list without copying.
 */
public class DateTimeDataAdapter implements DateTimeSeriesData {
    private final List<DateTimeData> values;

    public DateTimeDataAdapter(List<DateTimeData> values) {
        this.values = values;
    }

    @Override
    public int getDataCount() {
        return values.size();
    }

    @Override
    public Date getArgument(int index) {
        // Returns the stored Date itself, so a caller that changes it changes the point in place.
        return values.get(index).getArgument();
    }

    @Override
    public double getValue(int index) {
        return values.get(index).getValue();
    }
}
