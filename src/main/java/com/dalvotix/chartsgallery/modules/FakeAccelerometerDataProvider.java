/*
 * Simulated accelerometer source in which each axis follows a random walk: every getValue call
 * shifts that axis by a uniform step in [-0.5, 0.5), so 1.0 with a draw of 0.8 becomes 1.3.
 */
package com.dalvotix.chartsgallery.modules;

import java.util.Random;

class FakeAccelerometerDataProvider extends AccelerometerDataProviderBase {
    static private Random rnd = new Random();

    FakeAccelerometerDataProvider() {

    }

    private double generateNextValue(double value) {
        return value + (rnd.nextDouble() - 0.5);
    }

    @Override
    protected double getValue(int axisIndex) {
        mCurrentValues[axisIndex] = generateNextValue(mCurrentValues[axisIndex]);
        return super.getValue(axisIndex);
    }
}
