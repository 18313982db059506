// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

/**
 * Base of every series. The chart's render pass calls load() while the data is stale: it asks
 * getDataCount() once, then reads every point in ascending index order into the arrays below.
 */
public abstract class Series {
    SeriesData mData;
    String mDisplayName;
    SeriesHintOptions mHintOptions;
    boolean mVisible = true;
    boolean mVisibleInLegend = true;
    boolean mMarkersVisible;
    NumericAxisY mAxisY;
    String mLegendTextPattern;
    PointColorizer mPointColorizer;
    Chart mChart;
    boolean mStale;
    /**
     * Counts loads, so an indicator can tell when its source was reloaded.
     */
    int mVersion;

    int mCount;
    /**
     * Numeric arguments, dates in milliseconds, or the index for text arguments.
     */
    double[] mArguments;
    String[] mLabels;
    /**
     * The value, value1 of a range, or the close of a financial point.
     */
    double[] mValues;
    double[] mValues2;
    double[] mHighs;
    double[] mLows;
    double[] mOpens;
    double[] mWeights;
    int[] mColors;

    private final SeriesDataChangedListener mListener = new SeriesDataChangedListener() {
        @Override
        public void onItemAdded() {
            dataChanged();
        }

        @Override
        public void onItemRemoved(int index) {
            dataChanged();
        }

        @Override
        public void onItemChanged(int index) {
            dataChanged();
        }

        @Override
        public void onItemInserted(int index) {
            dataChanged();
        }

        @Override
        public void onReloaded() {
            dataChanged();
        }
    };

    public void setData(SeriesData data) {
        if (mData instanceof ChangeableSeriesData)
            ((ChangeableSeriesData) mData).removeChangedListener(mListener);
        mData = data;
        if (data instanceof ChangeableSeriesData)
            ((ChangeableSeriesData) data).addChangedListener(mListener);
        dataChanged();
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String name) {
        mDisplayName = name;
    }

    public SeriesHintOptions getHintOptions() {
        return mHintOptions;
    }

    public void setHintOptions(SeriesHintOptions options) {
        mHintOptions = options;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
        changed();
    }

    public void setVisibleInLegend(boolean visible) {
        mVisibleInLegend = visible;
    }

    public void setMarkersVisible(boolean visible) {
        mMarkersVisible = visible;
    }

    public void setAxisY(NumericAxisY axis) {
        mAxisY = axis;
    }

    public void setLegendTextPattern(String pattern) {
        mLegendTextPattern = pattern;
    }

    public void setPointColorizer(PointColorizer colorizer) {
        mPointColorizer = colorizer;
    }

    void dataChanged() {
        mStale = true;
        changed();
    }

    void changed() {
        if (mChart != null)
            mChart.requestRender();
    }

    boolean isStale() {
        return mStale;
    }

    void allocate(int count) {
        mStale = false;
        mVersion++;
        mCount = count;
        mArguments = new double[count];
        mValues = new double[count];
        mLabels = mData instanceof QualitativeSeriesData || mData instanceof PieSeriesData ? new String[count] : null;
        mValues2 = mData instanceof RangeDateTimeSeriesData ? new double[count] : null;
        boolean financial = mData instanceof FinancialSeriesData;
        mHighs = financial ? new double[count] : null;
        mLows = financial ? new double[count] : null;
        mOpens = financial ? new double[count] : null;
        mWeights = mData instanceof WeightedQualitativeSeriesData || mData instanceof WeightedDateTimeSeriesData ? new double[count] : null;
    }

    void load() {
        SeriesData data = mData;
        allocate(data instanceof XYSeriesData ? ((XYSeriesData) data).getDataCount() :
                data instanceof PieSeriesData ? ((PieSeriesData) data).getDataCount() : 0);
        for (int i = 0; i < mCount; i++) {
            if (data instanceof NumericSeriesData) {
                mArguments[i] = ((NumericSeriesData) data).getArgument(i);
                mValues[i] = ((NumericSeriesData) data).getValue(i);
            } else if (data instanceof DateTimeSeriesData) {
                mArguments[i] = ((DateTimeSeriesData) data).getArgument(i).getTime();
                mValues[i] = ((DateTimeSeriesData) data).getValue(i);
            } else if (data instanceof QualitativeSeriesData) {
                mArguments[i] = i;
                mLabels[i] = ((QualitativeSeriesData) data).getArgument(i);
                mValues[i] = ((QualitativeSeriesData) data).getValue(i);
            } else if (data instanceof RangeDateTimeSeriesData) {
                mArguments[i] = ((RangeDateTimeSeriesData) data).getArgument(i).getTime();
                mValues[i] = ((RangeDateTimeSeriesData) data).getValue1(i);
                mValues2[i] = ((RangeDateTimeSeriesData) data).getValue2(i);
            } else if (data instanceof FinancialSeriesData) {
                FinancialSeriesData financial = (FinancialSeriesData) data;
                mArguments[i] = financial.getArgument(i).getTime();
                mHighs[i] = financial.getHighValue(i);
                mLows[i] = financial.getLowValue(i);
                mOpens[i] = financial.getOpenValue(i);
                mValues[i] = financial.getCloseValue(i);
            } else {
                mArguments[i] = i;
                mLabels[i] = ((PieSeriesData) data).getLabel(i);
                mValues[i] = ((PieSeriesData) data).getValue(i);
            }
            if (data instanceof WeightedQualitativeSeriesData)
                mWeights[i] = ((WeightedQualitativeSeriesData) data).getWeight(i);
            else if (data instanceof WeightedDateTimeSeriesData)
                mWeights[i] = ((WeightedDateTimeSeriesData) data).getWeight(i);
        }
        colorize();
    }

    void colorize() {
        PointColorizer colorizer = mPointColorizer;
        mColors = colorizer == null ? null : new int[mCount];
        int[] palette = mChart.mStyle == null ? null : mChart.mStyle.mPalette;
        for (int i = 0; colorizer != null && i < mCount; i++) {
            if (colorizer instanceof CustomPointColorizer)
                mColors[i] = ((CustomPointColorizer) colorizer).getColor(new ColoredPointInfo(mArguments[i]));
            else if (colorizer instanceof IndexBasedCustomPointColorizer)
                mColors[i] = ((IndexBasedCustomPointColorizer) colorizer).getColor(i);
            else if (colorizer instanceof ValueBandPointColorizer)
                mColors[i] = ((ValueBandPointColorizer) colorizer).getColor(this, i);
            else if (palette != null && palette.length > 0)
                mColors[i] = palette[i % palette.length];
        }
    }
}
