package com.dalvotix.dxcharts;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads what the charts stand-in kept and loaded, for the tests.
 */
public final class Probe {
    public static int count(Series series) {
        return series.mCount;
    }

    public static double[] arguments(Series series) {
        return series.mArguments;
    }

    public static double[] values(Series series) {
        return series.mValues;
    }

    public static String[] labels(Series series) {
        return series.mLabels;
    }

    public static int[] colors(Series series) {
        return series.mColors;
    }

    public static double[] highs(Series series) {
        return series.mHighs;
    }

    public static double[] lows(Series series) {
        return series.mLows;
    }

    public static double[] weights(Series series) {
        return series.mWeights;
    }

    public static int loads(Series series) {
        return series.mVersion;
    }

    public static boolean visible(Series series) {
        return series.mVisible;
    }

    public static SeriesData data(Series series) {
        return series.mData;
    }

    public static NumericAxisY axisY(Series series) {
        return series.mAxisY;
    }

    public static String hintPattern(Series series) {
        // Null when no hint options were set, so a test cannot tell this apart from a null
        // pattern.
        return series.mHintOptions == null ? null : series.mHintOptions.mPointTextPattern;
    }

    public static List<String> legend(Chart chart) {
        List<String> texts = new ArrayList<>();
        for (CustomLegendItem item : chart.mLegendItems)
            texts.add(item.mText);
        return texts;
    }

    public static String[] formatted(Axis axis) {
        // Null until a render pass formats the axis. A pass in which no visible series has points
        // leaves it unchanged, because min stays at positive infinity, above max.
        return axis.mFormattedLabels;
    }

    public static AxisLabelTextFormatter formatter(Axis axis) {
        return axis.mLabelTextFormatter;
    }

    public static boolean logarithmic(Axis axis) {
        return axis.mLogarithmicOptions != null;
    }

    public static double gridAlignment(Axis axis) {
        return axis.mGridAlignment;
    }

    public static int hintPoint(Chart chart) {
        return chart.mHintPoint;
    }

    public static List<NumericStrip> strips(NumericAxisY axis) {
        return axis.mStrips;
    }

    public static double[] limits(NumericStrip strip) {
        return new double[]{strip.mMinLimit, strip.mMaxLimit};
    }

    public static long[] limits(DateTimeAxisX axis, int strip) {
        DateTimeStrip s = axis.mStrips.get(strip);
        // Both dates become milliseconds since the epoch through getTime.
        return new long[]{s.mMinLimit.getTime(), s.mMaxLimit.getTime()};
    }

    public static String textFormat(Axis axis) {
        return axis.mLabel.mTextFormat;
    }

    public static String title(Axis axis) {
        // A hidden title reads as null, the same as a shown title with no text.
        return axis.mTitle.mVisible ? axis.mTitle.mText : null;
    }

    public static boolean hintEnabled(Chart chart) {
        return chart.mHint.mEnabled;
    }

    public static int fill(StyleBase style) {
        return style.mFill;
    }

    public static String centerLabel(DonutSeries series) {
        return series.mCenterLabel.mTextPattern;
    }

    public static double value(NumericConstantLine line) {
        return line.mAxisValue;
    }
}
