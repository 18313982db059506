// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class TextStyle {
    int mColor;
    float mSize;
    android.graphics.Typeface mTypeface;

    public void setColor(int value) {
        mColor = value;
    }

    public void setSize(float value) {
        mSize = value;
    }

    public void setTypeface(android.graphics.Typeface value) {
        mTypeface = value;
    }
}
