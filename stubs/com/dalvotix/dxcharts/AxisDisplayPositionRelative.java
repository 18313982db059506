// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class AxisDisplayPositionRelative extends AxisDisplayPosition {
    double mNumericPosition;
    Axis mRelativeAxis;

    public void setNumericPosition(double value) {
        mNumericPosition = value;
    }

    public void setRelativeAxis(Axis value) {
        mRelativeAxis = value;
    }
}
