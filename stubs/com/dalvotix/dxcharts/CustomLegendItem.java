// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class CustomLegendItem {
    final String mText;
    final int mColor;
    final int mMarkerColor;

    public CustomLegendItem(String text, int color) {
        this(text, color, color);
    }

    public CustomLegendItem(String text, Integer color, Integer markerColor) {
        mText = text;
        mColor = color;
        mMarkerColor = markerColor;
    }
}
