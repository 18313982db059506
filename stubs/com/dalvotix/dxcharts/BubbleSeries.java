// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class BubbleSeries extends Series {
    BubbleSeriesLabel mLabel;

    public BubbleSeriesLabel getLabel() {
        return mLabel;
    }

    public void setLabel(BubbleSeriesLabel label) {
        mLabel = label;
    }
}
