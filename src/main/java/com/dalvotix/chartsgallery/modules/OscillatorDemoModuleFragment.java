/*
 * Animates a Lissajous curve on a scatter-line chart. Both numeric axes span -1 to 1 and cross at
 * zero. configureModule builds the chart and plugs an OscillatorDataAdapter into the series. A
 * DataProvider then, on each tick, samples a fresh OscillatorData and swaps it into the adapter,
 * which tells the chart to reload. It then nudges the curve parameters and reposts itself. Polling
 * starts at the end of configureModule and is stopped and restarted as the chart view is detached
 * from and attached to its window.
 */
package com.dalvotix.chartsgallery.modules;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.dalvotix.chartsgallery.DXDemoApplication;
import com.dalvotix.chartsgallery.R;
import com.dalvotix.chartsgallery.utils.LoadingDrawable;
import com.dalvotix.dxcharts.AxisDisplayPositionRelative;
import com.dalvotix.dxcharts.AxisNavigationMode;
import com.dalvotix.dxcharts.AxisStyle;
import com.dalvotix.dxcharts.ChangeableSeriesData;
import com.dalvotix.dxcharts.Chart;
import com.dalvotix.dxcharts.NumericAxisX;
import com.dalvotix.dxcharts.NumericAxisY;
import com.dalvotix.dxcharts.NumericRange;
import com.dalvotix.dxcharts.NumericSeriesData;
import com.dalvotix.dxcharts.ScatterLineSeries;
import com.dalvotix.dxcharts.SeriesDataChangedListener;

import java.util.ArrayList;
import java.util.List;

public class OscillatorDemoModuleFragment extends DXDemoModuleFragmentBase {

    /**
     * Holds paired x and y sample lists. The lists must be the same length, because the count is
     * taken from x alone and getY reads with the same index.
     */
    class OscillatorData {
        private ArrayList<Double> x;
        private ArrayList<Double> y;

        OscillatorData() {
            x = new ArrayList<>();
            y = new ArrayList<>();
        }

        public double getX(int index) {
            return x.get(index);
        }

        /**
         * Keeps the passed list itself, not a copy, so later changes to that list show through
         * here.
         */
        public void setXData(ArrayList<Double> values) {
            x = values;
        }

        public double getY(int index) {
            return y.get(index);
        }

        public void setYData(ArrayList<Double> values) {
            y = values;
        }

        int getCount() {
            return x.size();
        }
    }

    // Samples a Lissajous figure: x = sin(a * t + p), y = sin(b * t)
    private OscillatorData createOscillatorData(double a, double b, int count, double p) {
        OscillatorData data = new OscillatorData();
        ArrayList<Double> x = new ArrayList<>();
        ArrayList<Double> y = new ArrayList<>();

        // Step in degrees between samples: for count 1000 this is 0.36.
        double dx = (double) 360 / count;
        double fi = Math.toRadians(p);
        // The bound runs one step past 360, so the curve closes on itself. With count 4, dx is 90
        // and i takes 0, 90, 180, 270, 360 and 450, giving count + 2 points. Rounding in the
        // repeated addition of a fractional dx can add or drop the final sample.
        for (double i = 0; i <= 360 + dx; i += dx) {
            double ir = Math.toRadians(i);
            double ix = Math.sin(a * ir + fi);
            double iy = Math.sin(b * ir);
            x.add(ix);
            y.add(iy);
        }

        data.setXData(x);
        data.setYData(y);

        return data;
    }

    @Override
    void configureModule(View rootView) {
        TextView titleView = rootView.findViewById(R.id.detail_title_text_view);
        // GONE removes the title from the layout, not just from sight.
        titleView.setVisibility(View.GONE);

        Chart chart = rootView.findViewById(R.id.chart);

        // Chooses the dark or light chart style from the app-wide night-mode flag at the moment
        // the module is configured.
        int chartTheme = DXDemoApplication.getInstance().getNightModeEnabled() ?
                R.style.ChartTheme_Dark : R.style.ChartTheme_Light;

        chart.setTheme(chartTheme);
        chart.setLoadingDrawable(new LoadingDrawable(getContext()));

        // The adapter starts with empty lists, so the series has zero points until the first
        // DataProvider tick replaces its data.
        OscillatorDataAdapter dataAdapter = new OscillatorDataAdapter();
        ScatterLineSeries series = new ScatterLineSeries();
        series.setData(dataAdapter);
        chart.addSeries(series);

        NumericAxisY axisY = new NumericAxisY();
        axisY.setStyle(new AxisStyle());
        axisY.getStyle().setMajorGridlinesVisible(true);
        axisY.getStyle().setMinorGridlinesVisible(true);
        axisY.getStyle().setMinorTickmarksVisible(true);
        axisY.getStyle().setMajorTickmarksVisible(true);
        axisY.getStyle().setInterlacedVisible(true);
        axisY.getStyle().setInterlacedColor(0x22DDDDDD);
        axisY.getStyle().setLineColor(0x33000000);

        // -1..1 is exactly the range of sin, so every sample lies inside the initial view on both
        // axes.
        NumericRange rngY = new NumericRange();
        rngY.setMin(-1);
        rngY.setMax(1);
        axisY.setRange(rngY);

        NumericAxisX axisX = new NumericAxisX();
        axisX.setStyle(new AxisStyle());
        axisX.getStyle().setMajorGridlinesVisible(true);
        axisX.getStyle().setMinorGridlinesVisible(true);
        axisX.getStyle().setMinorTickmarksVisible(true);
        axisX.getStyle().setMajorTickmarksVisible(true);
        axisX.getStyle().setInterlacedVisible(true);
        axisX.getStyle().setInterlacedColor(0x22DDDDDD);
        axisX.setGridAlignment(0.3);
        axisX.getStyle().setLineColor(0x33000000);

        NumericRange rngX = new NumericRange();
        rngX.setMin(-1);
        rngX.setMax(1);
        axisX.setRange(rngX);

        // Each axis is drawn at value 0 of the other, so the two axis lines meet at the origin
        // instead of running along the plot edges.
        AxisDisplayPositionRelative dpY = new AxisDisplayPositionRelative();
        dpY.setNumericPosition(0);
        dpY.setRelativeAxis(axisX);
        axisY.setDisplayPosition(dpY);

        AxisDisplayPositionRelative dpX = new AxisDisplayPositionRelative();
        dpX.setNumericPosition(0);
        dpX.setRelativeAxis(axisY);
        axisX.setDisplayPosition(dpX);

        chart.setAxisXNavigationMode(AxisNavigationMode.SCROLLING_AND_ZOOMING);
        chart.setAxisYNavigationMode(AxisNavigationMode.SCROLLING_AND_ZOOMING);

        chart.setAxisX(axisX);
        chart.setAxisY(axisY);

        final DataProvider dataProvider = new DataProvider(dataAdapter);
        // Stops the repost loop while the chart is off screen and restarts it when the chart
        // returns.
        chart.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                dataProvider.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                dataProvider.stop();
            }
        });

        super.configureModule(rootView);
        // This start can coincide with the one from onViewAttachedToWindow. Because start first
        // removes any pending post of the same runnable, one loop runs, not two.
        dataProvider.start();
    }

    /**
     * Bridges OscillatorData to the chart's series-data interfaces. It notifies registered
     * listeners whenever the whole data set is swapped.
     */
    private class OscillatorDataAdapter implements NumericSeriesData, ChangeableSeriesData {
        private OscillatorData data;
        private List<SeriesDataChangedListener> listeners;

        OscillatorDataAdapter() {
            data = new OscillatorData();
            listeners = new ArrayList<>();
        }

        /**
         * Notifies only when a different object arrives. Passing the same instance again is
         * ignored even if its lists changed. DataProvider builds a new OscillatorData every tick,
         * so each tick fires onReloaded on every listener.
         */
        public void updateData(OscillatorData dataProvider) {
            if (data != dataProvider) {
                data = dataProvider;
                for (SeriesDataChangedListener listener : listeners)
                    listener.onReloaded();
            }
        }

        @Override
        public int getDataCount() {
            return data.getCount();
        }

        @Override
        public double getArgument(int i) {
            return data.getX(i);
        }

        @Override
        public double getValue(int i) {
            return data.getY(i);
        }

        @Override
        public void addChangedListener(SeriesDataChangedListener listener) {
            listeners.add(listener);
        }

        @Override
        public void removeChangedListener(SeriesDataChangedListener listener) {
            listeners.remove(listener);
        }
    }

    /**
     * Runnable that redraws the curve on a fixed timer. Its mutable state is a, p and dir, which
     * change only inside run. The Handler made in the constructor posts to the looper of the
     * thread that constructs it.
     */
    class DataProvider implements Runnable {
        /**
         * Milliseconds between ticks, roughly 33 updates per second.
         */
        private static final int DELAY = 30;
        private static final double k = 1.2;
        private double a = 1.75;
        private double b = 5;
        private double p = 130;
        private int count = 1000;

        private OscillatorDataAdapter dataAdapter;
        private Handler handler;

        public DataProvider(OscillatorDataAdapter dataAdapter) {
            this.handler = new Handler();
            this.dataAdapter = dataAdapter;
        }

        private double dir = 1;

        void start() {
            // Clearing first keeps repeated start calls from stacking parallel loops.
            handler.removeCallbacks(this);
            handler.postDelayed(this, 0);
        }

        void stop() {
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            OscillatorData data = createOscillatorData(a, b, count, p);
            dataAdapter.updateData(data);

            // Shift the phase back and forth between 0 and 360 degrees
            a += dir * k * b / 720;
            // Each tick moves p by 0.6 degrees and a by 1.2 * 5 / 720 ≈ 0.00833, both with the
            // sign of dir. From the start value 130, p passes 360 after about 384 ticks (about
            // 11.5 seconds) and then reverses.
            p += dir * k * 0.5;
            // The direction flips only once p has overshot a bound, so p briefly sits just above
            // 360 or just below 0 before turning back.
            if (p > 360)
                dir = -1;
            else if (p < 0)
                dir = 1;

            // Reposting at the end keeps the loop alive until stop removes the pending callback.
            handler.postDelayed(this, DELAY);
        }
    }
}
