// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class ConstantLineTitle {
    public ConstantLineTitle() {
    }

    public ConstantLineTitle(String text) {
        mText = text;
    }

    ConstantLineTitleAlignment mAlignment;
    String mText;

    public void setAlignment(ConstantLineTitleAlignment value) {
        mAlignment = value;
    }

    public void setText(String value) {
        mText = value;
    }
}
