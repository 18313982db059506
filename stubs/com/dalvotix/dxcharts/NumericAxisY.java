// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

import java.util.ArrayList;
import java.util.List;

public class NumericAxisY extends Axis {
    NumericRange mRange;
    AxisLayout mLayout;
    boolean mAlwaysShowZeroLevel = true;
    AutoRangeMode mAutoRangeMode;
    final List<NumericStrip> mStrips = new ArrayList<>();
    final List<NumericConstantLine> mConstantLines = new ArrayList<>();

    public NumericRange getRange() {
        return mRange;
    }

    public void setRange(NumericRange range) {
        mRange = range;
    }

    public AxisLayout getLayout() {
        return mLayout;
    }

    public void setLayout(AxisLayout layout) {
        mLayout = layout;
    }

    public void setAlwaysShowZeroLevel(boolean value) {
        mAlwaysShowZeroLevel = value;
    }

    public void setAutoRangeMode(AutoRangeMode mode) {
        mAutoRangeMode = mode;
    }

    public void addStrip(NumericStrip strip) {
        mStrips.add(strip);
    }

    public void addConstantLine(NumericConstantLine line) {
        mConstantLines.add(line);
    }

    public NumericConstantLine[] getConstantLines() {
        return mConstantLines.toArray(new NumericConstantLine[0]);
    }
}
