// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class RangeAreaSeriesLabel {
    float mLowValueAngle;
    boolean mVisible;

    public void setLowValueAngle(float value) {
        mLowValueAngle = value;
    }

    public void setVisible(boolean value) {
        mVisible = value;
    }
}
