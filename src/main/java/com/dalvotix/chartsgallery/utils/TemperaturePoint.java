/*
 * A time and temperature pair with no setters, of the kind TemperatureData produces, read back
 * through its two getters.
 */
package com.dalvotix.chartsgallery.utils;

import java.util.Date;

public class TemperaturePoint {
	private Date time;
	private double temperature;

	public TemperaturePoint(Date time, double temperature) {
		this.time = time;
		this.temperature = temperature;
	}

	public Date getTime() {
		return time;
	}

	public double getTemperature() {
		return temperature;
	}
}
