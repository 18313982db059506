// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class SeriesPointInfo {
    final int mSeriesIndex;
    private final int[] mDataPointIndices;

    SeriesPointInfo(int seriesIndex, int pointIndex) {
        mSeriesIndex = seriesIndex;
        mDataPointIndices = new int[]{pointIndex};
    }

    public int[] getDataPointIndices() {
        return mDataPointIndices;
    }
}
