// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

/**
 * Gives point i colour i of the chart style's palette, or 0 without one.
 */
public class ColorEachPointColorizer implements PointColorizer {
    @Override
    public LegendItemProvider getLegendItemProvider() {
        return null;
    }
}
