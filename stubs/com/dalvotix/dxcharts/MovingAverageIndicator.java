// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

/**
 * Averages the source series' loaded values (the close of a financial series) over the last
 * pointsCount points; point i stands at the source's argument i + pointsCount - 1.
 */
public class MovingAverageIndicator extends Series {
    int mPointsCount;
    LineIndicatorStyle mStyle;
    private int mSourceVersion = -1;

    public void setPointsCount(int count) {
        mPointsCount = count;
        dataChanged();
    }

    public LineIndicatorStyle getStyle() {
        return mStyle;
    }

    public void setStyle(LineIndicatorStyle style) {
        mStyle = style;
    }

    Series source() {
        return ((CalculatedSeriesData) mData).getSource();
    }

    @Override
    boolean isStale() {
        return super.isStale() || (mData != null && source().mVersion != mSourceVersion);
    }

    @Override
    void load() {
        Series source = source();
        mSourceVersion = source.mVersion;
        int window = mPointsCount;
        allocate(window > 0 ? Math.max(0, source.mCount - window + 1) : 0);
        for (int i = 0; i < mCount; i++) {
            mArguments[i] = source.mArguments[i + window - 1];
            double sum = 0;
            for (int k = i; k < i + window; k++)
                sum += source.mValues[k];
            mValues[i] = sum / window;
        }
        colorize();
    }
}
