// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class ColorStop {
    final int mColor;
    final double mLimit1;
    final double mLimit2;

    public ColorStop(int color, double limit1, double limit2) {
        mColor = color;
        mLimit1 = limit1;
        mLimit2 = limit2;
    }

    /**
     * The band runs between the two limits in either order.
     */
    boolean holds(double value) {
        return value >= Math.min(mLimit1, mLimit2) && value <= Math.max(mLimit1, mLimit2);
    }
}
