// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class AxisTitle {
    public AxisTitle() {
        this(null);
    }

    public AxisTitle(String text) {
        mText = text;
        mVisible = true;
    }

    AxisTitleAlignment mAlignment;
    TitleStyle mStyle;
    String mText;
    boolean mVisible;

    public void setAlignment(AxisTitleAlignment value) {
        mAlignment = value;
    }

    public void setStyle(TitleStyle value) {
        mStyle = value;
    }

    public TitleStyle getStyle() {
        return mStyle;
    }

    public void setText(String value) {
        mText = value;
    }

    public void setVisible(boolean value) {
        mVisible = value;
    }
}
