// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class ChartStyle {
    int mBackgroundColor;
    int[] mPalette;

    public void setBackgroundColor(int value) {
        mBackgroundColor = value;
    }

    public void setPalette(int[] value) {
        mPalette = value;
    }

    int[] mPadding;

    public void setPadding(int left, int top, int right, int bottom) {
        mPadding = new int[]{left, top, right, bottom};
    }
}
