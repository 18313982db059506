/*
 * Carries audio series from the code that fills them to the charts that draw them. Each getter
 * returns whatever its matching setter last stored: two time-based channels and one numeric
 * spectrum, each set and read on its own.
 */
package com.dalvotix.chartsgallery.utils;

import com.dalvotix.chartsgallery.utils.datatypes.DateTimeData;
import com.dalvotix.chartsgallery.utils.datatypes.NumericData;

import java.util.ArrayList;

/**
 * The two channels over time and the frequency spectrum. The lists are kept by reference.
 */
public class SoundTrackData {
	/**
	 * Each of the three fields is null until its setter has been called.
	 */
	private ArrayList<DateTimeData> leftChannel;
	private ArrayList<DateTimeData> rightChannel;
	private ArrayList<NumericData> frequencyData;

	public ArrayList<DateTimeData> getLeftChannel() {
		return leftChannel;
	}

	public void setLeftChannel(ArrayList<DateTimeData> leftChannel) {
		this.leftChannel = leftChannel;
	}

	public ArrayList<DateTimeData> getRightChannel() {
		return rightChannel;
	}

	public void setRightChannel(ArrayList<DateTimeData> rightChannel) {
		this.rightChannel = rightChannel;
	}

	public ArrayList<NumericData> getFrequencyData() {
		return frequencyData;
	}

	public void setFrequencyData(ArrayList<NumericData> frequencyData) {
		this.frequencyData = frequencyData;
	}
}
