/*
 * Plots engine characteristics from EngineData against RPM, giving power, torque and fuel rate
 * their own Y axes. configureModule sets the title text, runs the base configuration, loads the
 * palette and themes the chart. It then builds the shared X axis and the three Y axes. A loop
 * creates one series per data category, picking its series type, axis, hint text and colors from
 * the category's characteristic. A legend below the chart and a crosshair hint shown on tap finish
 * the setup. onCreateView simply returns createView's result.
 */
package com.dalvotix.chartsgallery.modules;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvotix.chartsgallery.DXDemoApplication;
import com.dalvotix.chartsgallery.R;
import com.dalvotix.chartsgallery.utils.EngineData;
import com.dalvotix.chartsgallery.utils.LoadingDrawable;
import com.dalvotix.chartsgallery.utils.NumericArraySeriesDataAdapter;
import com.dalvotix.dxcharts.AreaSeries;
import com.dalvotix.dxcharts.AreaSeriesStyle;
import com.dalvotix.dxcharts.AxisDisplayPositionFar;
import com.dalvotix.dxcharts.AxisDisplayPositionNear;
import com.dalvotix.dxcharts.AxisLabel;
import com.dalvotix.dxcharts.AxisLabelPosition;
import com.dalvotix.dxcharts.AxisLabelTextFormatter;
import com.dalvotix.dxcharts.AxisLayout;
import com.dalvotix.dxcharts.AxisStyle;
import com.dalvotix.dxcharts.AxisTitle;
import com.dalvotix.dxcharts.AxisTitleAlignment;
import com.dalvotix.dxcharts.Chart;
import com.dalvotix.dxcharts.CrosshairHintBehavior;
import com.dalvotix.dxcharts.Hint;
import com.dalvotix.dxcharts.HintShowMode;
import com.dalvotix.dxcharts.Legend;
import com.dalvotix.dxcharts.LegendHorizontalPosition;
import com.dalvotix.dxcharts.LegendOrientation;
import com.dalvotix.dxcharts.LegendVerticalPosition;
import com.dalvotix.dxcharts.LineSeries;
import com.dalvotix.dxcharts.LineSeriesStyle;
import com.dalvotix.dxcharts.MarkerStyle;
import com.dalvotix.dxcharts.NumericAxisX;
import com.dalvotix.dxcharts.NumericAxisY;
import com.dalvotix.dxcharts.NumericRange;
import com.dalvotix.dxcharts.SelectionMode;
import com.dalvotix.dxcharts.SeriesHintOptions;

import java.text.DecimalFormat;

public class MultipleAxesDemoModuleFragment extends DXDemoModuleFragmentBase {
    /**
     * Indexed by category number, so it needs an entry for every category; fuel markers also read
     * entries 6 and 7.
     */
    private int[] palette;
    private EngineData data = new EngineData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    @Override
    public int getFragmentLayoutID() {
        return R.layout.layout_multipleaxes_module;
    }

    @Override
    void configureModule(View moduleView) {
        ((TextView) moduleView.findViewById(R.id.text)).setText(data.getTitle());
        super.configureModule(moduleView);
        // Loaded before the series loop, which indexes it.
        palette = getResources().getIntArray(R.array.chart_palette_multiple_axes);
        Chart chart = moduleView.findViewById(R.id.chart);
        chart.setTheme(DXDemoApplication.getInstance().getNightModeEnabled() ? R.style.ChartTheme_Dark : R.style.ChartTheme_Light);
        chart.setLoadingDrawable(new LoadingDrawable(getContext()));
        NumericAxisX xAxis = new NumericAxisX();
        xAxis.setTitle(new AxisTitle("RPM (1/min)"));
        xAxis.setStyle(new AxisStyle());
        xAxis.getStyle().setMajorTickmarksVisible(true);
        xAxis.getStyle().setMinorTickmarksVisible(true);
        NumericRange rangeX = new NumericRange();
        rangeX.setSideMargin(100);
        xAxis.setRange(rangeX);
        // DecimalFormat "#.#" keeps at most one decimal and drops a zero fraction: 1500.0 shows as
        // "1500", 1234.56 as "1234.6".
        xAxis.setLabelTextFormatter(new AxisLabelTextFormatter() {
            private DecimalFormat decimalFormat = new DecimalFormat("#.#");

            @Override
            public String format(Object value) {
                return decimalFormat.format(value);
            }
        });
        chart.setAxisX(xAxis);

        // Becomes the chart's main Y axis; power series are given no axis of their own, unlike
        // torque and fuel series.
        NumericAxisY powerAxis = new NumericAxisY();
        powerAxis.setDisplayPosition(new AxisDisplayPositionNear());
        powerAxis.setTitle(new AxisTitle("Power (hp)"));
        powerAxis.getTitle().setAlignment(AxisTitleAlignment.CENTER);
        powerAxis.setAlwaysShowZeroLevel(false);
        powerAxis.setLayout(new AxisLayout());
        powerAxis.getLayout().setAnchor1(0.35);
        powerAxis.setStyle(new AxisStyle());
        powerAxis.getStyle().setLineVisible(true);
        chart.setAxisY(powerAxis);

        // Never set on the chart directly; it reaches the chart only through the torque series
        // that reference it.
        NumericAxisY torqueAxis = new NumericAxisY();
        torqueAxis.setDisplayPosition(new AxisDisplayPositionFar());
        torqueAxis.setTitle(new AxisTitle("Torque (N*m)"));
        torqueAxis.getTitle().setAlignment(AxisTitleAlignment.CENTER);
        torqueAxis.setAlwaysShowZeroLevel(false);
        torqueAxis.setStyle(new AxisStyle());
        torqueAxis.getStyle().setLineVisible(true);

        // Like the torque axis, it is attached only through the fuel series' setAxisY.
        NumericAxisY fuelRateAxis = new NumericAxisY();
        fuelRateAxis.setLabel(new AxisLabel());
        fuelRateAxis.getLabel().setPosition(AxisLabelPosition.OUTSIDE);
        fuelRateAxis.setTitle(new AxisTitle("Fuel Rate (MPG)"));
        fuelRateAxis.getTitle().setAlignment(AxisTitleAlignment.CENTER);
        fuelRateAxis.setDisplayPosition(new AxisDisplayPositionNear());
        fuelRateAxis.setAlwaysShowZeroLevel(false);
        fuelRateAxis.setGridAlignment(10);
        fuelRateAxis.setStyle(new AxisStyle());
        fuelRateAxis.getStyle().setLineVisible(true);
        fuelRateAxis.getStyle().setMajorGridlinesVisible(true);
        fuelRateAxis.setLayout(new AxisLayout());
        fuelRateAxis.getLayout().setAnchor2(0.3);

        // Fuel categories become filled AreaSeries on the fuel axis; all others become LineSeries,
        // on the torque axis for torque and the main axis otherwise.
        for (int i = 0; i < data.getCategoryCount(); i++) {
            if (data.getCharacteristic(i) == EngineData.EngineCharacteristics.FUEL) {
                AreaSeries series = new AreaSeries();
                series.setAxisY(fuelRateAxis);
                series.setDisplayName(data.getCategoryName(i));
                series.setData(new NumericArraySeriesDataAdapter(data.getDataByCategory(i)));
                chart.addSeries(series);
                series.setMarkersVisible(true);
                series.setHintOptions(new SeriesHintOptions());
                // Names starting with "MKR" get the MKR hint text; any other name gets the NE
                // text.
                boolean isMKRCategory = series.getDisplayName().startsWith("MKR");
                String pointPattern = isMKRCategory ? "MKR FuelRate - {V} MPG" : "NE FuelRate - {V} MPG";
                series.getHintOptions().setPointTextPattern(pointPattern);
                series.setStyle(new AreaSeriesStyle());
                series.getStyle().setFill(palette[i]);
                // An alpha of zero makes the outline invisible, so only the fill shows.
                series.getStyle().setStroke(Color.argb(0, 0, 0, 0));
                series.getStyle().setMarkerStyle(new MarkerStyle());
                // Markers alternate between palette entries 6 and 7 by category parity: i = 4 uses
                // entry 6, i = 5 uses entry 7.
                series.getStyle().getMarkerStyle().setFill(palette[i % 2 + 6]);
            } else {
                LineSeries series = new LineSeries();
                series.setDisplayName(data.getCategoryName(i));
                series.setData(new NumericArraySeriesDataAdapter(data.getDataByCategory(i)));
                chart.addSeries(series);
                series.setMarkersVisible(true);
                series.setHintOptions(new SeriesHintOptions());
                boolean isMKRCategory = series.getDisplayName().startsWith("MKR");
                String pointPattern;
                // Any characteristic other than FUEL or TORQUE falls through to the power hint
                // text and stays on the main axis.
                if (data.getCharacteristic(i) == EngineData.EngineCharacteristics.TORQUE) {
                    series.setAxisY(torqueAxis);
                    pointPattern = isMKRCategory ? "MKR Torque - {V} N*m" : "NE Torque - {V} N*m";
                } else {
                    pointPattern = isMKRCategory ? "MKR Power - {V} hp" : "NE Power - {V} hp";
                }
                series.getHintOptions().setPointTextPattern(pointPattern);
                series.setStyle(new LineSeriesStyle());
                series.getStyle().setStroke(palette[i]);
                series.getStyle().setMarkerStyle(new MarkerStyle());
                series.getStyle().getMarkerStyle().setFill(palette[i]);
            }
        }


        Legend legend = new Legend();
        legend.setHorizontalPosition(LegendHorizontalPosition.CENTER);
        legend.setVerticalPosition(LegendVerticalPosition.BOTTOM_OUTSIDE);
        legend.setOrientation(LegendOrientation.LEFT_TO_RIGHT);
        chart.setLegend(legend);

        Hint hint = new Hint();
        CrosshairHintBehavior crosshairHintBehavior = new CrosshairHintBehavior();
        crosshairHintBehavior.setGroupHeaderVisible(true);
        // The crosshair group header shows the argument followed by "RPM".
        crosshairHintBehavior.setGroupHeaderTextPattern("{A} RPM");
        // At most 6 series are listed in one crosshair hint.
        crosshairHintBehavior.setMaxSeriesCount(6);
        hint.setBehavior(crosshairHintBehavior);
        hint.setShowMode(HintShowMode.ON_TAP);
        chart.setHint(hint);
        // Selection is turned off; only the tap hint responds to touch.
        chart.setSelectionMode(SelectionMode.NONE);
    }
}
