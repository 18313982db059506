/*
 * Reads a headphone distortion data asset, splits its rows by device into two HeadphoneData sets,
 * and plots them as four line series on a chart with logarithmic X and Y axes. configureModule
 * drives the flow. It themes the chart, then calls readData to fill the two fields. It then calls
 * initLineSeries once per device, turning each set into two series, one for each distortion
 * column. Last, it sets up the axes, navigation and legend before handing off to the base class.
 * readData must run before either initLineSeries call, because those calls read the fields it
 * fills.
 */
package com.dalvotix.chartsgallery.modules;

import android.view.View;
import android.widget.TextView;

import com.dalvotix.chartsgallery.DXDemoApplication;
import com.dalvotix.chartsgallery.R;
import com.dalvotix.chartsgallery.utils.HeadphoneData;
import com.dalvotix.chartsgallery.utils.LoadingDrawable;
import com.dalvotix.chartsgallery.utils.adapters.NumericDataAdapter;
import com.dalvotix.chartsgallery.utils.datatypes.NumericData;
import com.dalvotix.dxcharts.AxisLabel;
import com.dalvotix.dxcharts.AxisLabelScientificNotation;
import com.dalvotix.dxcharts.AxisLabelTextFormatter;
import com.dalvotix.dxcharts.AxisNavigationMode;
import com.dalvotix.dxcharts.AxisStyle;
import com.dalvotix.dxcharts.AxisTitle;
import com.dalvotix.dxcharts.Chart;
import com.dalvotix.dxcharts.Legend;
import com.dalvotix.dxcharts.LegendHorizontalPosition;
import com.dalvotix.dxcharts.LegendVerticalPosition;
import com.dalvotix.dxcharts.LineSeries;
import com.dalvotix.dxcharts.LineSeriesStyle;
import com.dalvotix.dxcharts.LogarithmicOptions;
import com.dalvotix.dxcharts.NumericAxisX;
import com.dalvotix.dxcharts.NumericAxisY;
import com.dalvotix.dxcharts.NumericRange;
import com.dalvotix.dxcharts.ScientificNotation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class LogarithmicDemoModuleFragment extends DXDemoModuleFragmentBase {
    /**
     * Both are null until readData assigns them; configureModule passes them to initLineSeries.
     */
    private HeadphoneData firstHeadphoneData, secondHeadphoneData;

    /**
     * Parses the asset into six parallel lists, three per device, then wraps each device's three
     * lists in a HeadphoneData; the lists of one device always grow together, so they stay equal
     * in length.
     */
    void readData(View view) {
        ArrayList<Double> thd90Data1 = new ArrayList<>();
        ArrayList<Double> thd100Data1 = new ArrayList<>();
        ArrayList<Double> thd90Data2 = new ArrayList<>();
        ArrayList<Double> thd100Data2 = new ArrayList<>();
        ArrayList<Double> frequencies1 = new ArrayList<>();
        ArrayList<Double> frequencies2 = new ArrayList<>();
        InputStream inputStream = null;
        try {
            inputStream = view.getResources().getAssets().open("HeadphoneComparison.dat");
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line = reader.readLine();
            // The first line read is discarded as a header; parsing starts from the second line.
            line = reader.readLine();
            while (line != null) {
                // Takes the second space-separated token and splits it on commas: id, frequency,
                // then two distortion values; a line such as "a 1,20,0.5,0.7" yields id 1,
                // frequency 20 and values 0.5 and 0.7.
                String[] records = line.split(" ")[1].split(",");
                // Only id 1 goes to the first device; every other id, not just 2, lands in the
                // second device's lists.
                if (Integer.parseInt(records[0]) == 1) {
                    frequencies1.add(Double.parseDouble(records[1]));
                    thd90Data1.add(Double.parseDouble(records[2]));
                    thd100Data1.add(Double.parseDouble(records[3]));
                } else {
                    frequencies2.add(Double.parseDouble(records[1]));
                    thd90Data2.add(Double.parseDouble(records[2]));
                    thd100Data2.add(Double.parseDouble(records[3]));
                }
                line = reader.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // These are built even after a read failure, possibly from empty lists, which then give
        // empty series.
        firstHeadphoneData = new HeadphoneData(frequencies1, thd90Data1, thd100Data1);
        secondHeadphoneData = new HeadphoneData(frequencies2, thd90Data2, thd100Data2);
    }

    /**
     * Pairs the frequency at each index with the value at the same index in each distortion list,
     * so both series share X values; with frequencies [20, 40] and 90 dB values [0.5, 0.3], the
     * first series gets points (20, 0.5) and (40, 0.3).
     */
    void initLineSeries(HeadphoneData headphoneData, LineSeries firstSeries, LineSeries secondSeries) {
        ArrayList<NumericData> seriesData1 = new ArrayList<>();
        ArrayList<NumericData> seriesData2 = new ArrayList<>();
        for (int i = 0; i < headphoneData.getFrequency().size(); i++) {
            seriesData1.add(new NumericData(headphoneData.getFrequency().get(i), headphoneData.getTotalHarmonicDistortion90dB().get(i)));
            seriesData2.add(new NumericData(headphoneData.getFrequency().get(i), headphoneData.getTotalHarmonicDistortion100dB().get(i)));
        }
        firstSeries.setData(new NumericDataAdapter(seriesData1));
        secondSeries.setData(new NumericDataAdapter(seriesData2));
    }

    @Override
    void configureModule(View moduleView) {
        TextView title = moduleView.findViewById(R.id.detail_title_text_view);
        title.setText(R.string.LogarithmicDemoModuleDetail_title);
        Chart chart = moduleView.findViewById(R.id.chart);
        chart.setTheme(DXDemoApplication.getInstance().getNightModeEnabled() ? R.style.ChartTheme_Dark : R.style.ChartTheme_Light);
        chart.setLoadingDrawable(new LoadingDrawable(getContext()));
        // Must come before the initLineSeries calls below, which read the fields this fills.
        readData(moduleView);
        LineSeries lineSeries90d1 = new LineSeries();
        lineSeries90d1.setStyle(new LineSeriesStyle());
        lineSeries90d1.getStyle().setStroke(0xFF317CB9);
        lineSeries90d1.setDisplayName("Headphones 1 90 dB SPL");
        LineSeries lineSeries100d1 = new LineSeries();
        lineSeries100d1.setStyle(new LineSeriesStyle());
        lineSeries100d1.getStyle().setStroke(0xFF75B8EF);
        lineSeries100d1.setDisplayName("Headphones 1 100 dB SPL");
        // The first device's two series are filled here and the second device's two at the later
        // call; each call takes one HeadphoneData and one pair of series.
        initLineSeries(firstHeadphoneData, lineSeries90d1, lineSeries100d1);
        LineSeries lineSeries90d2 = new LineSeries();
        lineSeries90d2.setStyle(new LineSeriesStyle());
        lineSeries90d2.getStyle().setStroke(0xFFF14848);
        lineSeries90d2.setDisplayName("Headphones 2 90 dB SPL");
        LineSeries lineSeries100d2 = new LineSeries();
        lineSeries100d2.setStyle(new LineSeriesStyle());
        lineSeries100d2.getStyle().setStroke(0xFFFE908F);
        lineSeries100d2.setDisplayName("Headphones 2 100 dB SPL");
        initLineSeries(secondHeadphoneData, lineSeries90d2, lineSeries100d2);
        chart.addSeries(lineSeries90d1);
        chart.addSeries(lineSeries100d1);
        chart.addSeries(lineSeries90d2);
        chart.addSeries(lineSeries100d2);
        NumericAxisY yAxis = new NumericAxisY();
        // On a logarithmic scale the minimum must be positive, so the range runs from 0.01 to 100,
        // four powers of ten, and a zero side margin keeps the axis at exactly those bounds.
        yAxis.setLogarithmicOptions(new LogarithmicOptions());
        NumericRange rangeY = new NumericRange();
        rangeY.setMin(0.01);
        rangeY.setMax(100);
        rangeY.setSideMargin(0);
        yAxis.setRange(rangeY);
        yAxis.setStyle(new AxisStyle());
        // Turned off so zero, which a logarithmic scale cannot show, is not forced into the range.
        yAxis.setAlwaysShowZeroLevel(false);
        yAxis.getStyle().setMinorGridlinesVisible(true);
        yAxis.getStyle().setMajorGridlinesVisible(true);
        yAxis.getStyle().setMajorTickmarksVisible(true);
        yAxis.getStyle().setMinorTickmarksVisible(true);
        yAxis.setTitle(new AxisTitle());
        yAxis.getTitle().setText("Total Harmonic Distortion");
        // Values below 1 are rounded to two decimals (0.056 becomes 0.06, shown "0.06 %"); values
        // of 1 or more are truncated to whole numbers (12.7 shows as "12 %"); the cast assumes the
        // axis passes a Double.
        yAxis.setLabelTextFormatter(new AxisLabelTextFormatter() {
            @Override
            public String format(Object value) {
                double dValue = (double) value;
                if (dValue < 1) {
                    return (double) Math.round(dValue * 100) / 100 + " %";
                }
                return (int) dValue + " %";
            }
        });
        yAxis.setGridAlignment(1.0);
        chart.setAxisY(yAxis);

        NumericAxisX xAxis = new NumericAxisX();
        xAxis.setLogarithmicOptions(new LogarithmicOptions());
        // No min or max is set on the X range, only a zero side margin.
        xAxis.setRange(new NumericRange());
        xAxis.getRange().setSideMargin(0);
        xAxis.setStyle(new AxisStyle());
        xAxis.getStyle().setMajorGridlinesVisible(true);
        xAxis.getStyle().setMinorGridlinesVisible(true);
        xAxis.getStyle().setMajorTickmarksVisible(true);
        xAxis.getStyle().setMinorTickmarksVisible(true);
        xAxis.setTitle(new AxisTitle());
        xAxis.getTitle().setText("Frequency");
        xAxis.setGridAlignment(1.0);
        xAxis.setLabel(new AxisLabel());
        // Each X label gets the "# Hz" text format, so frequencies read with a Hz suffix.
        xAxis.getLabel().setTextFormat("# Hz");

        AxisLabelScientificNotation notation = new AxisLabelScientificNotation();
        // LOGARITHMIC scientific notation is used for the frequency labels to match the
        // logarithmic X scale.
        notation.setScientificNotation(ScientificNotation.LOGARITHMIC);
        xAxis.setLabelValueNotation(notation);
        chart.setAxisX(xAxis);

        // Both axes allow scrolling and zooming.
        chart.setAxisXNavigationMode(AxisNavigationMode.SCROLLING_AND_ZOOMING);
        chart.setAxisYNavigationMode(AxisNavigationMode.SCROLLING_AND_ZOOMING);

        Legend legend = new Legend();
        legend.setHorizontalPosition(LegendHorizontalPosition.CENTER);
        legend.setVerticalPosition(LegendVerticalPosition.TOP_OUTSIDE);
        chart.setLegend(legend);
        // The base configuration runs only after the whole chart is set up.
        super.configureModule(moduleView);
    }
}
