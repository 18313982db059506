// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class PieSeries extends Series {
    PieSeriesLabel mLabel;

    public PieSeriesLabel getLabel() {
        return mLabel;
    }

    public void setLabel(PieSeriesLabel label) {
        mLabel = label;
    }
}
