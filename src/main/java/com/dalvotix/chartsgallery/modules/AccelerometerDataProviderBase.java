/*
 * Samples three values on a repeating Handler timer and appends each to its own
 * RealtimeDataAdapter. start posts this Runnable with no delay. Each run adds the current value of
 * every series and reposts itself DELAY milliseconds later, so points are added at that rate
 * however often mCurrentValues changes, and the same value repeats when no new reading arrived.
 * stop removes pending posts, and subclasses supply values through mCurrentValues or getValue.
 */
package com.dalvotix.chartsgallery.modules;

import android.os.Handler;

import com.dalvotix.chartsgallery.utils.RealtimeDataAdapter;

import java.util.ArrayList;

abstract class AccelerometerDataProviderBase implements Runnable {

    private static final int DELAY = 5;
    static final int SERIES_COUNT = 3;
    private final Handler timerHandler = new Handler();
    private final ArrayList<RealtimeDataAdapter> mAdapters = new ArrayList<>(SERIES_COUNT);
    /**
     * Holds the latest value per series; index i feeds adapter i on the next run.
     */
    protected double[] mCurrentValues = new double[SERIES_COUNT];

    AccelerometerDataProviderBase() {
        for (int i = 0; i < SERIES_COUNT; i++) {
            mAdapters.add(new RealtimeDataAdapter());
        }
    }

    ArrayList<RealtimeDataAdapter> getAdapters() {
        return mAdapters;
    }

    int getSeriesCount() {
        return mAdapters.size();
    }

    protected double getValue(int index) {
        return mCurrentValues[index];
    }

    void start() {
        timerHandler.postDelayed(this, 0);
    }

    void stop() {
        timerHandler.removeCallbacks(this);
    }

    void addData(int seriesIndex, double data) {
        final RealtimeDataAdapter adapter = mAdapters.get(seriesIndex);
        adapter.addData(data);
    }

    @Override
    public void run() {
        for (int i = 0; i < SERIES_COUNT; i++) {
            addData(i, getValue(i));
        }
        timerHandler.postDelayed(this, DELAY);
    }

    /**
     * Indices 0, 1 and 2 name the X, Y and Z series; any other index gives "unknown".
     */
    String getSeriesName(int seriesIndex) {
        switch (seriesIndex) {
            case 0:
                return "X Axis";
            case 1:
                return "Y Axis";
            case 2:
                return "Z Axis";
            default:
                return "unknown";
        }
    }
}
