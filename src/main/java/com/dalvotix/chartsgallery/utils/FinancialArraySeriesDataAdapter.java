/*
 * Exposes a list of (date, price array) pairs as financial series data, reading each array by
 * position: 0 is high, 1 low, 2 open and 3 close.
 */
package com.dalvotix.chartsgallery.utils;

import android.util.Pair;

import com.dalvotix.dxcharts.FinancialSeriesData;

import java.util.Date;
import java.util.List;

public class FinancialArraySeriesDataAdapter implements FinancialSeriesData {
    private List<Pair<Date, Double[]>> values;

    /**
     * Keeps the given list reference. Each array needs at least four elements, or the getters
     * throw ArrayIndexOutOfBoundsException.
     */
    public FinancialArraySeriesDataAdapter(List<Pair<Date, Double[]>> values) {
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
    public double getHighValue(int index) {
        // Unboxing a null element throws NullPointerException; the same holds for the other three
        // getters.
        return values.get(index).second[0];
    }

    @Override
    public double getLowValue(int index) {
        return values.get(index).second[1];
    }

    @Override
    public double getOpenValue(int index) {
        return values.get(index).second[2];
    }

    @Override
    public double getCloseValue(int index) {
        return values.get(index).second[3];
    }
}
