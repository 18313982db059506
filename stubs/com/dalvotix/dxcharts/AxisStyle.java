// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class AxisStyle {
    int mInterlacedColor;
    boolean mInterlacedVisible;
    int mLineColor;
    boolean mLineVisible;
    int mMajorGridlinesColor;
    boolean mMajorGridlinesVisible;
    boolean mMajorTickmarksVisible;
    boolean mMinorGridlinesVisible;
    boolean mMinorTickmarksVisible;

    public void setInterlacedColor(int value) {
        mInterlacedColor = value;
    }

    public void setInterlacedVisible(boolean value) {
        mInterlacedVisible = value;
    }

    public void setLineColor(int value) {
        mLineColor = value;
    }

    public void setLineVisible(boolean value) {
        mLineVisible = value;
    }

    public void setMajorGridlinesColor(int value) {
        mMajorGridlinesColor = value;
    }

    public void setMajorGridlinesVisible(boolean value) {
        mMajorGridlinesVisible = value;
    }

    public void setMajorTickmarksVisible(boolean value) {
        mMajorTickmarksVisible = value;
    }

    public void setMinorGridlinesVisible(boolean value) {
        mMinorGridlinesVisible = value;
    }

    public void setMinorTickmarksVisible(boolean value) {
        mMinorTickmarksVisible = value;
    }
}
