/*
 * Plots live accelerometer readings as one line series per provider channel, and uses generated
 * data when the device has no accelerometer. configureModule builds the chart, stores the Y axis
 * in a field, and ties the provider's start and stop to the chart being attached to or detached
 * from its window. onCreateView then sets the Y grid step from the screen orientation, which
 * depends on configureModule having already set that field.
 */
package com.dalvotix.chartsgallery.modules;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvotix.chartsgallery.DXDemoApplication;
import com.dalvotix.chartsgallery.R;
import com.dalvotix.chartsgallery.utils.LoadingDrawable;
import com.dalvotix.dxcharts.AxisNavigationMode;
import com.dalvotix.dxcharts.Chart;
import com.dalvotix.dxcharts.Legend;
import com.dalvotix.dxcharts.LineSeries;
import com.dalvotix.dxcharts.NumericAxisX;
import com.dalvotix.dxcharts.NumericAxisY;
import com.dalvotix.dxcharts.XYSeriesData;

public class RealtimeLineDemoModuleFragment extends DXDemoModuleFragmentBase {
    /**
     * Assigned only in configureModule and read afterwards in onCreateView to set the grid step.
     */
    private NumericAxisY axisY;

    private AccelerometerDataProviderBase createAccelerometerProvider() {
        SensorManager manager = (SensorManager)getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        // Devices without an accelerometer get generated data instead
        return sensor != null ? new AccelerometerDataProvider(manager, sensor) : new FakeAccelerometerDataProvider();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        // axisY is still null unless configureModule ran during super.onCreateView, and the switch
        // would throw. Orientations other than portrait or landscape keep the axis's default grid
        // alignment.
        switch(getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                axisY.setGridAlignment(2.0);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                axisY.setGridAlignment(4.0);
                break;
        }

        return view;
    }

    @Override
    public void configureModule(View view) {
        ((TextView)view.findViewById(R.id.detail_title_text_view)).setText(getString(R.string.RealtimeLineDemoData_title));
        Chart chart = view.findViewById(R.id.chart);
        chart.setTheme(DXDemoApplication.getInstance().getNightModeEnabled() ? R.style.ChartTheme_Dark : R.style.ChartTheme_Light);
        chart.setLoadingDrawable(new LoadingDrawable(getContext()));
        chart.setAxisXNavigationMode(AxisNavigationMode.NONE);

        final AccelerometerDataProviderBase provider = createAccelerometerProvider();

        // Series count, names and adapter list are read by the same index, so adapter i must be an
        // XYSeriesData belonging to series i or the cast fails.
        for (int i = 0; i < provider.getSeriesCount(); i++) {
            LineSeries series = new LineSeries();
            series.setDisplayName(provider.getSeriesName(i));
            series.setData((XYSeriesData)provider.getAdapters().get(i));
            chart.addSeries(series);
        }

        NumericAxisX axisX = new NumericAxisX();
        axisX.setVisible(false);
        chart.setAxisX(axisX);

        axisY = new NumericAxisY();
        // Zero is not forced into the Y range, so the scale can fit tightly around readings that
        // stay away from zero.
        axisY.setAlwaysShowZeroLevel(false);
        chart.setAxisY(axisY);

        chart.setLegend(new Legend());

        // The provider runs only while the chart is attached, so it is not left running after the
        // chart leaves the window.
        chart.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                provider.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                provider.stop();
            }
        });

        super.configureModule(view);
    }
}
