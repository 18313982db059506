// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DateTimeAxisX extends AxisX {
    DateTimeRange mRange;
    DateTimeMeasureUnit mMeasureUnit;
    DateTimeMeasureUnit mGridUnit;
    int mGridSpacing = 1;
    boolean mEmptyRangesVisible = true;
    final List<DateTimeStrip> mStrips = new ArrayList<>();
    final List<DateTimeConstantLine> mConstantLines = new ArrayList<>();

    public DateTimeRange getRange() {
        return mRange;
    }

    public void setRange(DateTimeRange range) {
        mRange = range;
    }

    public void setMeasureUnit(DateTimeMeasureUnit unit) {
        mMeasureUnit = unit;
    }

    public void setGridAlignment(DateTimeMeasureUnit unit) {
        mGridUnit = unit;
    }

    public void setGridSpacing(int spacing) {
        mGridSpacing = spacing;
    }

    public void setEmptyRangesVisible(boolean visible) {
        mEmptyRangesVisible = visible;
    }

    public void addStrip(DateTimeStrip strip) {
        mStrips.add(strip);
    }

    public void addConstantLine(DateTimeConstantLine line) {
        mConstantLines.add(line);
    }
}
