// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

/**
 * The moving average with bands at multiplier times the window's standard deviation above
 * (mHighs) and below (mLows) it.
 */
public class BollingerBandsIndicator extends MovingAverageIndicator {
    double mStandardDeviationMultiplier;

    public void setStandardDeviationMultiplier(double multiplier) {
        mStandardDeviationMultiplier = multiplier;
        dataChanged();
    }

    @Override
    public BollingerBandsIndicatorStyle getStyle() {
        return (BollingerBandsIndicatorStyle) mStyle;
    }

    public void setStyle(BollingerBandsIndicatorStyle style) {
        mStyle = style;
    }

    @Override
    void load() {
        super.load();
        Series source = source();
        mHighs = new double[mCount];
        mLows = new double[mCount];
        for (int i = 0; i < mCount; i++) {
            double squares = 0;
            for (int k = i; k < i + mPointsCount; k++)
                squares += (source.mValues[k] - mValues[i]) * (source.mValues[k] - mValues[i]);
            double deviation = mStandardDeviationMultiplier * Math.sqrt(squares / mPointsCount);
            mHighs[i] = mValues[i] + deviation;
            mLows[i] = mValues[i] - deviation;
        }
    }
}
