// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class NumericStrip {
    String mLegendText;
    double mMaxLimit;
    double mMinLimit;
    StripStyle mStyle;

    public void setLegendText(String value) {
        mLegendText = value;
    }

    public void setMaxLimit(double value) {
        mMaxLimit = value;
    }

    public void setMinLimit(double value) {
        mMinLimit = value;
    }

    public void setStyle(StripStyle value) {
        mStyle = value;
    }

    public StripStyle getStyle() {
        return mStyle;
    }
}
