/*
 * A date-and-value point whose fields are set once in the constructor. DateTimeDataAdapter,
 * SoundTrackData and SplineData hold lists of these points.
 */
package com.dalvotix.chartsgallery.utils.datatypes;

import java.util.Date;

/**
 * The Date is stored without copying.
 */
public class DateTimeData {
    private final Date argument;
    private final double value;

    public DateTimeData(Date argument, double value) {
        this.argument = argument;
        this.value = value;
    }

    public Date getArgument() {
        return argument;
    }

    public double getValue() {
        return value;
    }
}
