/*
 * A numeric argument and value pair, set once in the constructor, that serves as one point of a
 * NumericDataAdapter series.
 */
package com.dalvotix.chartsgallery.utils.datatypes;

public class NumericData {
    private final double argument;
    private final double value;

    public NumericData(double argument, double value) {
        this.argument = argument;
        this.value = value;
    }

    public double getArgument() {
        return argument;
    }

    public double getValue() {
        return value;
    }
}
