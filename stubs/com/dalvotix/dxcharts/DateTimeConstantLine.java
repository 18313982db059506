// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class DateTimeConstantLine {
    final java.util.Date mAxisValue;

    public DateTimeConstantLine(java.util.Date axisValue) {
        mAxisValue = axisValue;
        mVisibleInLegend = true;
    }

    ConstantLineTitle mTitle;
    boolean mVisibleInLegend;

    public void setTitle(ConstantLineTitle value) {
        mTitle = value;
    }

    public void setVisibleInLegend(boolean value) {
        mVisibleInLegend = value;
    }
}
