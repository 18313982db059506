// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class NumericRange {
    double mMax;
    double mMin;
    double mSideMargin;
    double mVisualMax;
    double mVisualMin;

    public void setMax(double value) {
        mMax = value;
    }

    public void setMin(double value) {
        mMin = value;
    }

    public void setSideMargin(double value) {
        mSideMargin = value;
    }

    public void setVisualMax(double value) {
        mVisualMax = value;
    }

    public double getVisualMax() {
        return mVisualMax;
    }

    public void setVisualMin(double value) {
        mVisualMin = value;
    }

    public double getVisualMin() {
        return mVisualMin;
    }
}
