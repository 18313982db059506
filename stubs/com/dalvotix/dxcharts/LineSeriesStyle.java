// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class LineSeriesStyle extends StyleBase {
    MarkerStyle mMarkerStyle;
    int mMarkerSize;

    public void setMarkerStyle(MarkerStyle value) {
        mMarkerStyle = value;
    }

    public MarkerStyle getMarkerStyle() {
        return mMarkerStyle;
    }

    public void setMarkerSize(int value) {
        mMarkerSize = value;
    }
}
