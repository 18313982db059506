// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public abstract class AreaSeriesBase extends Series {
    AreaSeriesStyle mStyle;
    MarkerSeriesLabel mLabel;
    GradientPointBasedSegmentColorizer mSegmentColorizer;
    SegmentBasedFillColorizer mFillColorizer;

    public AreaSeriesStyle getStyle() {
        return mStyle;
    }

    public void setStyle(AreaSeriesStyle style) {
        mStyle = style;
    }

    public MarkerSeriesLabel getLabel() {
        return mLabel;
    }

    public void setLabel(MarkerSeriesLabel label) {
        mLabel = label;
    }

    public void setSegmentColorizer(GradientPointBasedSegmentColorizer colorizer) {
        mSegmentColorizer = colorizer;
    }

    public void setFillColorizer(SegmentBasedFillColorizer colorizer) {
        mFillColorizer = colorizer;
    }
}
