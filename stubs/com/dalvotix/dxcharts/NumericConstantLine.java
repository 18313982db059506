// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class NumericConstantLine {
    public NumericConstantLine() {
        mVisibleInLegend = true;
    }

    public NumericConstantLine(double axisValue) {
        this();
        mAxisValue = axisValue;
    }

    double mAxisValue;
    String mLegendText;
    boolean mShowBehind;
    ConstantLineStyle mStyle;
    ConstantLineTitle mTitle;
    boolean mVisibleInLegend;

    public void setAxisValue(double value) {
        mAxisValue = value;
    }

    public void setLegendText(String value) {
        mLegendText = value;
    }

    public void setShowBehind(boolean value) {
        mShowBehind = value;
    }

    public void setStyle(ConstantLineStyle value) {
        mStyle = value;
    }

    public ConstantLineStyle getStyle() {
        return mStyle;
    }

    public void setTitle(ConstantLineTitle value) {
        mTitle = value;
    }

    public ConstantLineTitle getTitle() {
        return mTitle;
    }

    public void setVisibleInLegend(boolean value) {
        mVisibleInLegend = value;
    }
}
