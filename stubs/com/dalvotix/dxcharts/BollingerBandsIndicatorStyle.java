// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class BollingerBandsIndicatorStyle extends LineIndicatorStyle {
    int mUpperStroke;
    float mUpperStrokeThickness;
    int mLowerStroke;
    float mLowerStrokeThickness;

    public void setUpperStroke(int value) {
        mUpperStroke = value;
    }

    public void setUpperStrokeThickness(float value) {
        mUpperStrokeThickness = value;
    }

    public void setLowerStroke(int value) {
        mLowerStroke = value;
    }

    public void setLowerStrokeThickness(float value) {
        mLowerStrokeThickness = value;
    }
}
