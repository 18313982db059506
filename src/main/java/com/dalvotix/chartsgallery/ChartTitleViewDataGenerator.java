/*
 * Produces a random-walk series for the title chart: 200 points at x 0 to 199, then one more point
 * at the next x index on each generateValue call. It keeps running lower and upper bounds that the
 * chart uses for its Y range, and these bounds only widen over time.
 */
package com.dalvotix.chartsgallery;

import android.util.Pair;

import com.dalvotix.chartsgallery.utils.NumericArraySeriesDataAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

class ChartTitleViewDataGenerator {

    private final Random mRnd = new Random();


    private static final int DATA_COUNT = 200;
    private static final int TOOLBAR_CHART_RANGE_OFFSET_MIN = 10;
    /**
     * Offsets applied when updating the bounds: the lower bound sits 10 above the lowest value
     * seen, and the upper bound sits at the highest value.
     */
    private static final int TOOLBAR_CHART_RANGE_OFFSET_MAX = 0;

    private NumericArraySeriesDataAdapter mDataAdapter;
    private double mLastValue = 0;
    /**
     * Next x index, starting at 200 to follow the constructor's points.
     */
    private int mCount = DATA_COUNT;

    private double mMinValue = Double.MAX_VALUE;
    private double mMaxValue = -Double.MAX_VALUE;

    ChartTitleViewDataGenerator() {
        List<Pair<Double, Double>> toolbarData = new ArrayList<>();
        for (int i = 0; i < DATA_COUNT; i++) {
            mLastValue = generateNextValue(mLastValue);
            toolbarData.add(new Pair<>((double) i, mLastValue));
            mMinValue = Math.min(mLastValue + TOOLBAR_CHART_RANGE_OFFSET_MIN, mMinValue);
            mMaxValue = Math.max(mLastValue + TOOLBAR_CHART_RANGE_OFFSET_MAX, mMaxValue);
        }
        mDataAdapter = new NumericArraySeriesDataAdapter(toolbarData);
    }

    private double generateNextValue(double value) {
        // Each step is uniform in [-5, 5); for example, nextDouble 0.3 gives 0.3*10-5 = -2.
        return value + (mRnd.nextDouble() * 10 - 5);
    }

    void generateValue() {
        mLastValue = generateNextValue(mLastValue);
        // Appends the new point at x = mCount, then calls remove on the adapter.
        mDataAdapter.add(mCount, mLastValue);
        mDataAdapter.remove();
        mCount++;
        mMinValue = Math.min(mLastValue + TOOLBAR_CHART_RANGE_OFFSET_MIN, mMinValue);
        mMaxValue = Math.max(mLastValue + TOOLBAR_CHART_RANGE_OFFSET_MAX, mMaxValue);
    }

    NumericArraySeriesDataAdapter getDataAdapter() {
        return mDataAdapter;
    }

    double getMinValue() {
        return mMinValue;
    }

    double getMaxValue() {
        return mMaxValue;
    }


}
