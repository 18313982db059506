// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class BarSeries extends Series {
    BarSeriesStyle mStyle;
    BarSeriesLabel mLabel;
    double mBarWidth;
    int mStackedGroup;

    public BarSeriesStyle getStyle() {
        return mStyle;
    }

    public void setStyle(BarSeriesStyle style) {
        mStyle = style;
    }

    public void setLabel(BarSeriesLabel label) {
        mLabel = label;
    }

    public void setBarWidth(double width) {
        mBarWidth = width;
    }

    public void setStackedGroup(int group) {
        mStackedGroup = group;
    }
}
