// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class DateTimeStrip {
    public DateTimeStrip() {
        mMaxLimitEnabled = true;
        mVisibleInLegend = true;
    }

    public DateTimeStrip(java.util.Date minLimit, java.util.Date maxLimit) {
        this();
        mMinLimit = minLimit;
        mMaxLimit = maxLimit;
    }

    java.util.Date mMaxLimit;
    boolean mMaxLimitEnabled;
    java.util.Date mMinLimit;
    boolean mVisibleInLegend;

    public void setMaxLimit(java.util.Date value) {
        mMaxLimit = value;
    }

    public void setMaxLimitEnabled(boolean value) {
        mMaxLimitEnabled = value;
    }

    public void setMinLimit(java.util.Date value) {
        mMinLimit = value;
    }

    public void setVisibleInLegend(boolean value) {
        mVisibleInLegend = value;
    }
}
