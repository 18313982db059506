// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class RangeBarSeriesLabel {
    RangeSeriesLabelKind mKind;
    RangeBarSeriesLabelPosition mPosition;
    String mTextPattern;

    public void setKind(RangeSeriesLabelKind value) {
        mKind = value;
    }

    public void setPosition(RangeBarSeriesLabelPosition value) {
        mPosition = value;
    }

    public void setTextPattern(String value) {
        mTextPattern = value;
    }
}
