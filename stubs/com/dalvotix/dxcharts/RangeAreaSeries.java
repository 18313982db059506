// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class RangeAreaSeries extends Series {
    RangeAreaSeriesStyle mStyle;
    RangeAreaSeriesLabel mLabel;
    boolean mLine1MarkersVisible;
    boolean mLine2MarkersVisible;

    public void setStyle(RangeAreaSeriesStyle style) {
        mStyle = style;
    }

    public RangeAreaSeriesLabel getLabel() {
        return mLabel;
    }

    public void setLabel(RangeAreaSeriesLabel label) {
        mLabel = label;
    }

    public void setLine1MarkersVisible(boolean visible) {
        mLine1MarkersVisible = visible;
    }

    public void setLine2MarkersVisible(boolean visible) {
        mLine2MarkersVisible = visible;
    }
}
