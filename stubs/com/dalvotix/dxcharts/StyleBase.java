// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public abstract class StyleBase {
    int mFill;
    int mStroke;
    float mStrokeThickness;

    public void setFill(int value) {
        mFill = value;
    }

    public void setStroke(int value) {
        mStroke = value;
    }

    public void setStrokeThickness(float value) {
        mStrokeThickness = value;
    }
}
