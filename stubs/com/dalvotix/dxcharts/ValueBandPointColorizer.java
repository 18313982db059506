// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

import java.util.ArrayList;
import java.util.List;

/**
 * Colours a point by the stop whose band holds its value; a value outside every band gets 0.
 */
public class ValueBandPointColorizer implements PointColorizer {
    final List<ColorStop> mStops = new ArrayList<>();

    public void addColorStop(ColorStop stop) {
        mStops.add(stop);
    }

    int getColor(Series series, int index) {
        double value = value(series, index);
        for (ColorStop stop : mStops)
            if (stop.holds(value))
                return stop.mColor;
        return 0;
    }

    double value(Series series, int index) {
        return series.mValues[index];
    }

    @Override
    public LegendItemProvider getLegendItemProvider() {
        return null;
    }
}
