/*
 * Builds a chart demo that draws random-walk line series of 100,000, 250,000 or 500,000 points,
 * and lets the bottom navigation bar stack more series onto the same chart. Each series computes
 * its y values in blocks of 65,536 points inside its data callback. When the chart asks a series
 * for its count, the count is recorded in totalPointsCount and pointsCountWasAdded, and
 * isLowMemory uses those fields for its memory estimate. A drawing listener blocks new series
 * while a draw is running and refreshes the title with the running total once the draw ends.
 */
package com.dalvotix.chartsgallery.modules;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalvotix.chartsgallery.DXDemoApplication;
import com.dalvotix.chartsgallery.R;
import com.dalvotix.chartsgallery.utils.LoadingDrawable;
import com.dalvotix.dxcharts.AxisLabel;
import com.dalvotix.dxcharts.AxisNavigationMode;
import com.dalvotix.dxcharts.Chart;
import com.dalvotix.dxcharts.DrawingListener;
import com.dalvotix.dxcharts.LineSeries;
import com.dalvotix.dxcharts.LineSeriesStyle;
import com.dalvotix.dxcharts.NumericAxisX;
import com.dalvotix.dxcharts.NumericAxisY;
import com.dalvotix.dxcharts.NumericSeriesData;
import com.dalvotix.dxcharts.SelectionMode;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;

import java.text.DecimalFormat;
import java.util.Random;

public class LargeDataDemoModuleFragment extends DXDemoModuleFragmentBase {
    /**
     * CHUNK_SIZE is a power of two, so MASK turns an index into its offset within a block: 70000 &
     * MASK = 4464, which is 70000 - 65536.
     */
    private static final int CHUNK_SIZE = 1 << 16;
    private static final int MASK = CHUNK_SIZE - 1;

    /**
     * Index 0 is used for the first series; the three entries map to the three navigation items.
     */
    private static final int[] POINTS_COUNT = new int[] { 100000, 250000, 500000 };

    /**
     * The last y of the previous block, so the next block continues the walk from there; reset to
     * 0 for each new series.
     */
    private double lastPointValue;
    /**
     * A fixed seed of 100 makes every run produce the same drifts and block seeds.
     */
    private Random random = new Random(100);
    private int totalPointsCount = 0;
    /**
     * The count returned by the latest getDataCount, or 0 if that call refused. isLowMemory
     * divides by it.
     */
    private int pointsCountWasAdded = 0;
    private DecimalFormat totalFormat = new DecimalFormat("Total Point Count - #,###");
    private ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();

    /**
     * The largest bytes-per-point figure seen so far; it is never lowered, not even by
     * clearAllChartData.
     */
    private long memoryForOnePoint = 0;
    /**
     * The availMem reading from the previous isLowMemory call, used to measure the drop since
     * then.
     */
    private long currentAvailableMemory = 0;

    private boolean isChartDrawing = false;

    /**
     * One style object is shared by every series, so the line thickness set in configureModule
     * applies to all of them.
     */
    private LineSeriesStyle seriesStyle = new LineSeriesStyle();

    @Override
    public int getFragmentLayoutID() {
        return R.layout.layout_large_data_module;
    }

    @Override
    public void configureModule(final View rootView) {
        final Chart chart = rootView.findViewById(R.id.chart);
        chart.setTheme(DXDemoApplication.getInstance().getNightModeEnabled() ?
                R.style.ChartTheme_Dark : R.style.ChartTheme_Light);
        chart.setLoadingDrawable(new LoadingDrawable(getContext()));

        NumericAxisX axisX = new NumericAxisX();
        axisX.setLabel(new AxisLabel());
        chart.setAxisX(axisX);

        NumericAxisY axisY = new NumericAxisY();
        axisY.setLabel(new AxisLabel());
        chart.setAxisY(axisY);

        seriesStyle.setStrokeThickness(getResources().getDimension(R.dimen.large_data_module_line_thickness));

        generateSeries(chart, POINTS_COUNT[0]);

        chart.setAxisXNavigationMode(AxisNavigationMode.SCROLLING_AND_ZOOMING);
        chart.setAxisYNavigationMode(AxisNavigationMode.SCROLLING_AND_ZOOMING);
        chart.setSelectionMode(SelectionMode.NONE);
        chart.setAxisMaxZoomPercent(1E6);

        chart.setDrawingListener(new DrawingListener() {
            @Override
            public void onDrawingStarted() {
                isChartDrawing = true;
            }

            @Override
            public void onDrawingFinished() {
                isChartDrawing = false;
                updateModuleTitle(rootView);
            }
        });

        System.gc();

        super.configureModule(rootView);
    }

    private void generateSeries(final Chart chart, final int pointsCount) {
        lastPointValue = 0;
        final double startValue = 0;
        // This is a constant drift added to every step, in the range [-0.005, 0.005), so each
        // series trends up or down on its own.
        final double stepDelta = (random.nextDouble() - 0.5) / 100;

        LineSeries series = new LineSeries();
        series.setStyle(seriesStyle);

        // This one buffer holds only the current block. getValue gives correct values only if it
        // is called in ascending order, with each block's first index before the rest of that
        // block.
        final double[] vals = new double[CHUNK_SIZE];

        series.setData(new NumericSeriesData() {
            @Override
            public double getArgument(int index) {
                // Because startValue is 0, this reduces to pointsCount / pointsCount * index, so
                // the argument equals the index: index 5 gives 5.0.
                return (pointsCount - startValue) / (double)pointsCount * index + startValue;
            }

            @Override
            public double getValue(int index) {
                int chunkIdx = index & MASK;
                if (chunkIdx == 0) {
                    double y = lastPointValue;
                    // Each block draws a fresh seed from the shared Random, and the loop below
                    // scrambles that seed step by step.
                    int r = random.nextInt();
                    // each step is an integer hash of the previous random value
                    for (int i = 0; i < CHUNK_SIZE; i++) {
                        r = (r >>> 16) ^ (r ^ 0x3d);
                        r = r + (r << 3);
                        r = (r ^ (r >>> 4)) * 668265261;
                        r = r ^ (r >>> 15);
                        // Dividing any int by Integer.MAX_VALUE gives a step of roughly -1 to 1.
                        double delta = ((double)r / (double)Integer.MAX_VALUE);
                        y = y + delta + stepDelta;
                        vals[i] = y;
                    }
                    lastPointValue = y;
                }
                return vals[chunkIdx];
            }

            @Override
            public int getDataCount() {
                // A count of 0 is reported only when memory looks low and a series is already on
                // the chart, so the first series always loads. Each call adds its result to the
                // running total.
                pointsCountWasAdded = (isLowMemory() && chart.getSeries().length != 0) ? 0 : pointsCount;
                totalPointsCount += pointsCountWasAdded;
                return pointsCountWasAdded;
            }
        });

        chart.addSeries(series);

        chart.getAxisX().getLabel().setTextFormat("#,###");
        chart.getAxisY().getLabel().setTextFormat("#,###");
    }

    @Override
    void onFirstCreateFragmentView(View rootView) {
        super.onFirstCreateFragmentView(rootView);

        BottomNavigationView navigation = rootView.findViewById(R.id.bottom_navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            final Chart chart = rootView.findViewById(R.id.chart);
            int pointsCount = 0;

            // When memory is low, no series is added. A snackbar offers to clear all data,
            // pointsCount stays 0, and the tapped item is not selected.
            if (isLowMemory()) {
                Snackbar snackbar = Snackbar
                        .make(rootView.findViewById(R.id.coordinator_layout),
                                R.string.LargeDataDemoModule_out_of_memory_error_message, Snackbar.LENGTH_LONG);

                snackbar.setAction("CLEAR ALL", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clearAllChartData(rootView, chart);
                    }
                });

                TypedValue typedValue = new TypedValue();
                // The snackbar's action color comes from a theme attribute, so it follows the
                // light or dark theme.
                TypedArray a = getActivity().obtainStyledAttributes(typedValue.data, new int[]{R.attr.largeDataModule_snackbarActionColor});
                int color = a.getColor(0, 0);
                a.recycle();
                snackbar.setActionTextColor(color);
                snackbar.show();
            }
            else if (!isChartDrawing) {
                switch (item.getItemId()) {
                    case R.id.action_100k:
                        pointsCount = POINTS_COUNT[0];
                        break;
                    case R.id.action_250k:
                        pointsCount = POINTS_COUNT[1];
                        break;
                    case R.id.action_500k:
                        pointsCount = POINTS_COUNT[2];
                        break;
                }

                generateSeries(chart, pointsCount);
            }

            // Returning true makes the navigation bar mark the tapped item as selected; this
            // happens only when a series was requested.
            return pointsCount > 0;
        }
    };

    /**
     * Each call updates the per-point estimate from the drop in available memory divided by the
     * last added count, and keeps the larger value. It returns true if the system flags low memory
     * or if the estimated cost of all points exceeds 70% of total memory. Example: a drop of
     * 40,000,000 bytes after 100,000 points gives 400 bytes per point, and 500,000 points on a
     * 268,435,456-byte device give a ratio of about 0.745, so it returns true.
     */
    private boolean isLowMemory() {
        ActivityManager activityManager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);

        if (currentAvailableMemory - memoryInfo.availMem > 0 && pointsCountWasAdded > 0) {
            long loadedDelta = currentAvailableMemory - memoryInfo.availMem;
            memoryForOnePoint = Math.max(Math.round(loadedDelta / (double)pointsCountWasAdded), memoryForOnePoint);
        }
        // The baseline is refreshed on every call, including the tap-time check, so the next drop
        // is measured from this reading.
        currentAvailableMemory = memoryInfo.availMem;

        if (memoryInfo.lowMemory || (memoryForOnePoint * totalPointsCount) / (double)memoryInfo.totalMem > 0.7) {
            return true;
        }

        return false;
    }

    /**
     * Removes every series and resets the total and the title, while the learned per-point cost
     * stays, so later checks still use it.
     */
    private void clearAllChartData(View rootView, Chart chart) {
        chart.removeAllSeries();
        totalPointsCount = 0;
        updateModuleTitle(rootView);

        chart.getAxisX().getLabel().setTextFormat("#.#");
        chart.getAxisY().getLabel().setTextFormat("#.#");
        System.gc();
    }

    /**
     * For example, a total of 350000 is shown as "Total Point Count - 350,000" with the grouping
     * separator of the default locale.
     */
    private void updateModuleTitle(View rootView) {
        TextView titleText = rootView.findViewById(R.id.detail_title_text_view);
        titleText.setText(totalFormat.format(totalPointsCount));
    }
}
