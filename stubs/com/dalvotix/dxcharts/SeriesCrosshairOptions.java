// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class SeriesCrosshairOptions extends SeriesHintOptions {
    boolean mAxisLabelVisible;
    boolean mAxisLineVisible;

    public void setAxisLabelVisible(boolean value) {
        mAxisLabelVisible = value;
    }

    public void setAxisLineVisible(boolean value) {
        mAxisLineVisible = value;
    }
}
