// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class LineSeries extends Series {
    LineSeriesStyle mStyle;
    MarkerSeriesLabel mLabel;

    public LineSeriesStyle getStyle() {
        return mStyle;
    }

    public void setStyle(LineSeriesStyle style) {
        mStyle = style;
    }

    public MarkerSeriesLabel getLabel() {
        return mLabel;
    }

    public void setLabel(MarkerSeriesLabel label) {
        mLabel = label;
    }
}
