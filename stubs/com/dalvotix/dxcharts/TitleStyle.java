// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class TitleStyle {
    TextStyle mTextStyle;

    public void setTextStyle(TextStyle value) {
        mTextStyle = value;
    }

    public TextStyle getTextStyle() {
        return mTextStyle;
    }
}
