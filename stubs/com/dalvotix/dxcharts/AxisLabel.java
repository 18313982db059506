// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class AxisLabel {
    AxisLabelPosition mPosition;
    AxisLabelStyle mStyle;
    String mTextFormat;

    public void setPosition(AxisLabelPosition value) {
        mPosition = value;
    }

    public void setStyle(AxisLabelStyle value) {
        mStyle = value;
    }

    public AxisLabelStyle getStyle() {
        return mStyle;
    }

    public void setTextFormat(String value) {
        mTextFormat = value;
    }
}
