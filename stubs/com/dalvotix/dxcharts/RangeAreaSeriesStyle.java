// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class RangeAreaSeriesStyle extends StyleBase {
    float mAlpha;
    LineSeriesStyle mLine1Style;
    LineSeriesStyle mLine2Style;

    public void setAlpha(float value) {
        mAlpha = value;
    }

    public void setLine1Style(LineSeriesStyle value) {
        mLine1Style = value;
    }

    public void setLine2Style(LineSeriesStyle value) {
        mLine2Style = value;
    }
}
