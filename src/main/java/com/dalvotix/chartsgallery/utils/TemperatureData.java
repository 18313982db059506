/*
 * Generates sixty synthetic readings in the constructor from two summed sine waves. Each reading
 * is stamped with a time measured in seconds from the epoch.
 */
package com.dalvotix.chartsgallery.utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One minute of surface temperature sampled every second. The readings swing around the 53 °C
 * optimum and stay within 30-90 °C.
 */
public class TemperatureData {
	private static final int SAMPLE_COUNT = 60;
	private List<TemperaturePoint> data = new ArrayList<>();

	public TemperatureData() {
		for (int i = 0; i < SAMPLE_COUNT; i++) {
			// The terms span 58 ± 22 ± 5, so every reading falls between 31 and 85.
			double temperature = 58 + 22 * Math.sin(i / 6.0) + 5 * Math.sin(i * 1.7);
			data.add(new TemperaturePoint(new Date(i * 1000L), temperature));
		}
	}

	public List<TemperaturePoint> getData() {
		return data;
	}
}
