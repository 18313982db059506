// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class Legend {
    LegendHorizontalPosition mHorizontalPosition;
    LegendOrientation mOrientation;
    LegendStyle mStyle;
    LegendVerticalPosition mVerticalPosition;

    public void setHorizontalPosition(LegendHorizontalPosition value) {
        mHorizontalPosition = value;
    }

    public void setOrientation(LegendOrientation value) {
        mOrientation = value;
    }

    public void setStyle(LegendStyle value) {
        mStyle = value;
    }

    public void setVerticalPosition(LegendVerticalPosition value) {
        mVerticalPosition = value;
    }
}
