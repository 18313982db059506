/*
 * Holds three parallel lists of values, a frequency list and distortion lists at 90 dB and 100 dB,
 * in which entries at the same index belong together.
 */
package com.dalvotix.chartsgallery.utils;

import java.util.ArrayList;

public class HeadphoneData {
	private ArrayList<Double> frequency;
	private ArrayList<Double> totalHarmonicDistortion90dB;
	private ArrayList<Double> totalHarmonicDistortion100dB;

	/**
	 * Keeps the caller's lists themselves, so later changes to them show through the getters.
	 */
	public HeadphoneData(ArrayList<Double> frequency, ArrayList<Double> totalHarmonicDistortion90dB, ArrayList<Double> totalHarmonicDistortion100dB) {
		this.frequency = frequency;
		this.totalHarmonicDistortion90dB = totalHarmonicDistortion90dB;
		this.totalHarmonicDistortion100dB = totalHarmonicDistortion100dB;
	}

	public ArrayList<Double> getFrequency() {
		return frequency;
	}

	public ArrayList<Double> getTotalHarmonicDistortion90dB() {
		return totalHarmonicDistortion90dB;
	}

	public ArrayList<Double> getTotalHarmonicDistortion100dB() {
		return totalHarmonicDistortion100dB;
	}
}
