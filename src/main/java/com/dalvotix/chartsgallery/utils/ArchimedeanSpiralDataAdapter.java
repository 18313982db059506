/*
 * Supplies 72 points of a spiral whose radius equals its angle, as Cartesian coordinates:
 * getArgument gives x and getValue gives y for the same index.
 */
package com.dalvotix.chartsgallery.utils;

import com.dalvotix.dxcharts.NumericSeriesData;

/**
 * Class with implementation of angular function data
 */
public class ArchimedeanSpiralDataAdapter implements NumericSeriesData {
    
    private static final double STEP = 10;
    private static final int POINTS_COUNT = 72;
    
    @Override
    public double getArgument(int index) {
        // Each index step is 10 degrees, converted to radians. For example, index 9 gives 90
        // degrees, which is π/2, so x = π/2·cos(π/2) ≈ 0 and y ≈ 1.571; over 72 points the angle
        // runs from 0 to 710 degrees.
        double angle = index * STEP / 180 * Math.PI;
        return angle * Math.cos(angle);
    }

    @Override
    public double getValue(int index) {
        double angle = index * STEP / 180 * Math.PI;
        return angle * Math.sin(angle);
    }

    public String getCategoryName() {
        return "Archimedean Spiral";
    }

    @Override
    public int getDataCount() {
        return POINTS_COUNT;
    }

    public String getTitle() {
        return "Function in Cartesian Coordinates";
    }
}
