// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class LegendStyle {


    Integer[] mPadding = new Integer[4];

    /**
     * A null side keeps its padding.
     */
    public void setPadding(Integer left, Integer top, Integer right, Integer bottom) {
        Integer[] sides = {left, top, right, bottom};
        for (int i = 0; i < sides.length; i++)
            if (sides[i] != null)
                mPadding[i] = sides[i];
    }
}
