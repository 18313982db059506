// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class AxisLayout {
    double mAnchor1;
    double mAnchor2;

    public void setAnchor1(double value) {
        mAnchor1 = value;
    }

    public void setAnchor2(double value) {
        mAnchor2 = value;
    }
}
