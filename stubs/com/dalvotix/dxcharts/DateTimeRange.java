// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class DateTimeRange {
    double mSideMargin;
    java.util.Date mVisualMax;
    java.util.Date mVisualMin;

    public void setSideMargin(double value) {
        mSideMargin = value;
    }

    public void setVisualMax(java.util.Date value) {
        mVisualMax = value;
    }

    public void setVisualMin(java.util.Date value) {
        mVisualMin = value;
    }
}
