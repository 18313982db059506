package com.dalvotix.chartsgallery.utils;

import java.util.Date;

/**
 * Holds one date together with the two values of a range; the fields are set only by the
 * constructor.
 */
public class RangeDateTimeData {
	private Date argument;
	private double value1;
	private double value2;

	/**
	 * Keeps the Date reference as passed, so changing that Date later changes this item.
	 */
	public RangeDateTimeData(Date date, double val1, double val2) {
		argument = date;
		value1 = val1;
		value2 = val2;
	}

	public Date getArgument() {
		return argument;
	}

	public double getValue1() {
		return value1;
	}

	public double getValue2() {
		return value2;
	}
}
