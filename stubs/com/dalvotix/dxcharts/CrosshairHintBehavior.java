// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class CrosshairHintBehavior extends HintBehavior {
    boolean mArgumentLabelVisible;
    String mGroupHeaderTextPattern;
    boolean mGroupHeaderVisible;
    StaticCrosshairLabelPosition mLabelPosition;
    int mMaxSeriesCount;
    boolean mValueLabelVisible;
    boolean mValueLineVisible;

    public void setArgumentLabelVisible(boolean value) {
        mArgumentLabelVisible = value;
    }

    public void setGroupHeaderTextPattern(String value) {
        mGroupHeaderTextPattern = value;
    }

    public void setGroupHeaderVisible(boolean value) {
        mGroupHeaderVisible = value;
    }

    public void setLabelPosition(StaticCrosshairLabelPosition value) {
        mLabelPosition = value;
    }

    public void setMaxSeriesCount(int value) {
        mMaxSeriesCount = value;
    }

    public void setValueLabelVisible(boolean value) {
        mValueLabelVisible = value;
    }

    public void setValueLineVisible(boolean value) {
        mValueLineVisible = value;
    }
}
