/*
 * Checks the charts that update on timers: the title chart on the main screen, the accelerometer
 * line, the oscillator and the spectrum analyzer, plus the FFT helper on its own. Tests advance
 * the paused main looper with idleFor, so a task with period p fires about t/p times in t ms, and
 * the counts follow from that. After a chart is removed from its parent, further idling must not
 * change it, which shows that updates stop once it is detached.
 */
package com.dalvotix.chartsgallery.modules;

import static com.dalvotix.chartsgallery.Screens.chart;
import static com.dalvotix.chartsgallery.Screens.idleFor;
import static com.dalvotix.chartsgallery.Screens.module;
import static com.dalvotix.chartsgallery.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;

import com.dalvotix.chartsgallery.ChartTitleView;
import com.dalvotix.chartsgallery.MainActivity;
import com.dalvotix.chartsgallery.R;
import com.dalvotix.dxcharts.Chart;
import com.dalvotix.dxcharts.DateTimeAxisX;
import com.dalvotix.dxcharts.Probe;
import com.dalvotix.dxcharts.Series;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class LiveChartsTest {

    @Test
    public void titleChartScrollsOnePointEvery50msAndOnlyWidensItsRange() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One 50 ms tick first, so the baseline load count and range already include a scroll.
        idleFor(50);
        Chart chart = (Chart) ((ChartTitleView) main.findViewById(R.id.chart_title_view)).getChildAt(0);
        Series series = chart.getSeries()[0];
        int loads = Probe.loads(series);
        // The series holds a 200-point window, and index 199 is its newest point.
        double last = Probe.arguments(series)[199];
        double min = chart.getAxisY().getRange().getVisualMin();
        double max = chart.getAxisY().getRange().getVisualMax();

        idleFor(500);
        // 500 ms at one point per 50 ms gives 10 loads. The newest argument moves up by 10 while
        // the count stays 200, so the oldest points drop out.
        assertEquals(loads + 10, Probe.loads(series));
        assertEquals(200, Probe.count(series));
        assertEquals(last + 10, Probe.arguments(series)[199], 0);
        // Across the scroll, the visible Y range may only grow: its minimum may not rise and its
        // maximum may not fall.
        assertTrue(chart.getAxisY().getRange().getVisualMin() <= min);
        assertTrue(chart.getAxisY().getRange().getVisualMax() >= max);
    }

    @Test
    public void realtimeLineSamplesTheAccelerometerEvery5msWhileAttached() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer must be registered before the module opens, or the module finds no
        // sensor and takes the generated path tested below.
        shadowSensors.addSensor(accelerometer);
        Chart chart = chart(module(open(5)).getView());
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{1, 2, 3}).setTimestamp(1).build());

        // At one sample per 5 ms, 50 ms yields at least 10 points per axis. Each axis's newest
        // value equals its part of the last reading, 1, 2 or 3.
        idleFor(50);
        Series[] series = chart.getSeries();
        assertEquals("Z Axis", series[2].getDisplayName());
        for (int i = 0; i < 3; i++) {
            assertTrue(Probe.count(series[i]) >= 10);
            assertEquals(i + 1, Probe.values(series[i])[Probe.count(series[i]) - 1], 0);
        }
        // Grid alignment is 2 in portrait and 4 in the landscape test below.
        assertEquals(2.0, Probe.gridAlignment(chart.getAxisY()), 0);

        ((ViewGroup) chart.getParent()).removeView(chart);
        // With the chart detached, another 50 ms must add no points.
        int count = Probe.count(series[0]);
        idleFor(50);
        assertEquals(count, Probe.count(series[0]));
    }

    @Test
    public void realtimeLineWithoutAccelerometerGeneratesReadingsInLandscape() {
        // The landscape qualifier applies to the activity created next, and no sensor is
        // registered here.
        RuntimeEnvironment.setQualifiers("+land");
        Chart chart = chart(module(open(5)).getView());
        idleFor(50);
        assertTrue(Probe.count(chart.getSeries()[0]) >= 10);
        assertEquals(4.0, Probe.gridAlignment(chart.getAxisY()), 0);
    }

    @Test
    public void oscillatorRebuildsItsFigureEvery30msWhileAttached() {
        Chart chart = chart(module(open(3)).getView());
        idleFor(30);
        Series series = chart.getSeries()[0];
        // About 1002 points, every one within −1..1 on both axes.
        assertTrue(Math.abs(Probe.count(series) - 1002) <= 1);
        for (int i = 0; i < Probe.count(series); i++) {
            assertTrue(Math.abs(Probe.arguments(series)[i]) <= 1);
            assertTrue(Math.abs(Probe.values(series)[i]) <= 1);
        }
        double first = Probe.arguments(series)[0];
        int loads = Probe.loads(series);
        idleFor(300);
        // 300 ms at one rebuild per 30 ms gives at least 10 loads.
        assertTrue(Probe.loads(series) >= loads + 10);
        assertNotEquals(first, Probe.arguments(series)[0], 0);
        // The first point is sin(p), with p between 90 and 270 degrees; ten steps move p by 6.
        assertEquals(6, Math.toDegrees(Math.asin(first) - Math.asin(Probe.arguments(series)[0])), 1e-6);

        ((ViewGroup) chart.getParent()).removeView(chart);
        // Once detached, the figure must not be rebuilt in the next 300 ms.
        loads = Probe.loads(series);
        idleFor(300);
        assertEquals(loads, Probe.loads(series));
    }

    @Test
    public void spectrumAnalyzerMovesItsWindowAndRecomputesTheSpectrum() throws InterruptedException {
        View root = module(open(1)).getView();
        Chart channels = root.findViewById(R.id.chart_channel);
        Chart frequency = root.findViewById(R.id.chart_frequency);
        idleFor(30);
        Series left = channels.getSeries()[0];
        // 44100 samples in the left channel; the last argument is 1999.
        assertEquals(44100, Probe.count(left));
        assertEquals(1999, Probe.arguments(left)[44099], 0);

        Series spectrum = frequency.getSeries()[0];
        assertEquals(1024, Probe.count(spectrum));
        // The peak bin must lie within 11 Hz of 440 or 1000. A 2048-sample window at 22050 per
        // second gives bins about 10.8 Hz wide, so this allows roughly one bin.
        int peak = 0;
        for (int i = 0; i < 1024; i++)
            if (Probe.values(spectrum)[i] > Probe.values(spectrum)[peak])
                peak = i;
        double hz = Probe.arguments(spectrum)[peak];
        assertTrue(hz + " Hz", Math.abs(hz - 440) < 11 || Math.abs(hz - 1000) < 11);

        DateTimeAxisX axisX = (DateTimeAxisX) channels.getAxisX();
        long start = Probe.limits(axisX, 0)[0];
        int loads = Probe.loads(spectrum);
        // Real time passes as well as looper time before the next tick; after it, the window's
        // start must have moved forward.
        Thread.sleep(50);
        idleFor(30);
        assertTrue(Probe.limits(axisX, 0)[0] > start);
        // A 2048-sample window at 22050 per second spans 2048 * 1000 / 22050 = 92 ms in integer
        // arithmetic, checked to within 1.
        assertEquals(2048 * 1000 / 22050, Probe.limits(axisX, 0)[1] - Probe.limits(axisX, 0)[0], 1);
        assertTrue(Probe.loads(spectrum) > loads);
    }

    @Test
    public void fastFourierTransformFindsAToneInItsBin() {
        // A sine with 64 cycles over 2048 samples puts all its energy in bin 64. An unscaled
        // transform would give 1024 there, so the expected 0.5 shows that Transform divides by the
        // length, 2048.
        double[] re = new double[2048];
        double[] im = new double[2048];
        for (int n = 0; n < re.length; n++)
            re[n] = Math.sin(2 * Math.PI * 64 * n / re.length);
        SpectrumAnalyzerDemoModuleFragment.FastFourierTransformation.Transform(re, im);
        for (int k = 0; k < 1024; k++) {
            double magnitude = Math.hypot(re[k], im[k]);
            assertEquals("bin " + k, k == 64 ? 0.5 : 0, magnitude, 1e-9);
        }
    }
}
