// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A chart of pie and donut series.
 */
public class PieChart extends Chart {
    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public PieSeries[] getSeries() {
        return mSeries.toArray(new PieSeries[0]);
    }

    public void setSelected(int seriesIndex, int pointIndex, boolean selected) {
        select(seriesIndex, pointIndex, selected);
    }

    public void setSelectionBehavior(SelectionBehavior behavior) {
        mSelectionBehavior = behavior;
    }
}
