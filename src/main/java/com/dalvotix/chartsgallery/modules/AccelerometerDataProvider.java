/*
 * Feeds live accelerometer readings into the base class's three chart series. start registers for
 * sensor events at game rate before starting the base timer, and stop ends the timer before
 * unregistering. onSensorChanged only overwrites the latest x, y and z values, which the base
 * timer samples at its own rate.
 */
package com.dalvotix.chartsgallery.modules;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

class AccelerometerDataProvider extends AccelerometerDataProviderBase implements SensorEventListener {

    private final Sensor mAccelerometerSensor;
    private final SensorManager mSensorManager;

    AccelerometerDataProvider(SensorManager sensorManager, Sensor sensor) {
        this.mSensorManager = sensorManager;
        this.mAccelerometerSensor = sensor;
    }

    @Override
    void start() {
        mSensorManager.registerListener(this, mAccelerometerSensor, SensorManager.SENSOR_DELAY_GAME);
        super.start();
    }

    @Override
    void stop() {
        super.stop();
        mSensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only accelerometer events are copied, with values 0 to 2 going to series 0 to 2 (X, Y,
        // Z).
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            mCurrentValues[0] = event.values[0];
            mCurrentValues[1] = event.values[1];
            mCurrentValues[2] = event.values[2];
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
