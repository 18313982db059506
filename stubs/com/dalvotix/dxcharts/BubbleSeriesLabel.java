// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class BubbleSeriesLabel {
    float mAngle;
    BubbleSeriesLabelPosition mPosition;
    String mTextPattern;

    public void setAngle(float value) {
        mAngle = value;
    }

    public void setPosition(BubbleSeriesLabelPosition value) {
        mPosition = value;
    }

    public void setTextPattern(String value) {
        mTextPattern = value;
    }
}
