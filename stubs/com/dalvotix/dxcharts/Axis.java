// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

/**
 * Base of every axis. The render pass gives mFormattedLabels the formatter's text for the lowest
 * and highest value the axis shows.
 */
public abstract class Axis {
    AxisLabel mLabel;
    AxisStyle mStyle;
    AxisTitle mTitle;
    AxisDisplayPosition mDisplayPosition;
    boolean mVisible = true;
    double mGridAlignment;
    AxisLabelTextFormatter mLabelTextFormatter;
    AxisLabelNotation mLabelValueNotation;
    LogarithmicOptions mLogarithmicOptions;
    String[] mFormattedLabels;

    public AxisLabel getLabel() {
        return mLabel;
    }

    public void setLabel(AxisLabel label) {
        mLabel = label;
    }

    public AxisStyle getStyle() {
        return mStyle;
    }

    public void setStyle(AxisStyle style) {
        mStyle = style;
    }

    public AxisTitle getTitle() {
        return mTitle;
    }

    public void setTitle(AxisTitle title) {
        mTitle = title;
    }

    public void setDisplayPosition(AxisDisplayPosition position) {
        mDisplayPosition = position;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    public void setGridAlignment(double alignment) {
        mGridAlignment = alignment;
    }

    public void setLabelTextFormatter(AxisLabelTextFormatter formatter) {
        mLabelTextFormatter = formatter;
    }

    public void setLabelValueNotation(AxisLabelNotation notation) {
        mLabelValueNotation = notation;
    }

    public void setLogarithmicOptions(LogarithmicOptions options) {
        mLogarithmicOptions = options;
    }

    void format(double min, double max) {
        if (min <= max)
            mFormattedLabels = new String[]{mLabelTextFormatter.format(min), mLabelTextFormatter.format(max)};
    }
}
