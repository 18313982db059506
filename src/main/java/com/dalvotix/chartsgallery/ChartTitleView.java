/*
 * Hosts an animated line chart that serves as a decorative title background, fed by the
 * application-wide ChartTitleViewDataGenerator. The constructor builds and configures the chart.
 * When the chart is attached to a window, a Handler loop starts that calls run every 50 ms, and
 * detaching it stops the loop. Each run asks the shared generator for one more value and widens
 * the Y range to cover the generator's bounds, with rendering suspended during the update.
 */
package com.dalvotix.chartsgallery;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.dalvotix.dxcharts.AxisStyle;
import com.dalvotix.dxcharts.Chart;
import com.dalvotix.dxcharts.ChartStyle;
import com.dalvotix.dxcharts.LineSeries;
import com.dalvotix.dxcharts.LineSeriesStyle;
import com.dalvotix.dxcharts.NumericAxisX;
import com.dalvotix.dxcharts.NumericAxisY;
import com.dalvotix.dxcharts.NumericRange;
import com.dalvotix.dxcharts.RenderMode;

public class ChartTitleView extends LinearLayout implements Runnable {

    /**
     * Interval in milliseconds between data updates.
     */
    private static final int DELAY = 50;
    private final Chart mChart;
    private final Handler mTimerHandler = new Handler();
    /**
     * Stops start from posting a second copy of this runnable while one is already scheduled.
     */
    private boolean isStarted = false;

    public ChartTitleView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        mChart = new Chart(context, attrs, 0, RenderMode.TEXTURE);

        LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // This is 80 dp in pixels. A negative top margin pulls the chart up by this amount, and
        // configureChart gives it the same top padding, so the plot keeps its place while the
        // chart background reaches 80 dp higher.
        int top = (int) (getResources().getDisplayMetrics().density * 80);
        lp.setMargins(0, -top, 0, 0);
        mChart.setLayoutParams(lp);

        addView(mChart);

        configureChart(mChart, top);
    }

    private void configureChart(final Chart chart, int top) {
        chart.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                stop();
            }
        });

        // The generator is shared through the application, so a recreated view continues the same
        // series instead of starting over.
        final ChartTitleViewDataGenerator titleChartDataGenerator = DXDemoApplication.getInstance().getTitleChartDataGenerator();

        LineSeries series = new LineSeries();
        series.setData(titleChartDataGenerator.getDataAdapter());
        chart.addSeries(series);

        series.setStyle(new LineSeriesStyle());
        series.getStyle().setStroke(ContextCompat.getColor(getContext(), R.color.color_main_toolbar_chart_stroke));

        chart.setAxisY(new NumericAxisY());
        chart.getAxisY().setRange(new NumericRange());
        // The initial Y range is taken from the bounds the generator collected over its first 200
        // points.
        chart.getAxisY().getRange().setVisualMin(titleChartDataGenerator.getMinValue());
        chart.getAxisY().getRange().setVisualMax(titleChartDataGenerator.getMaxValue());
        chart.getAxisY().getRange().setSideMargin(0.0);
        chart.getAxisY().setAlwaysShowZeroLevel(false);

        AxisStyle axisStyle = new AxisStyle();
        axisStyle.setMajorGridlinesVisible(true);

        chart.getAxisY().setStyle(axisStyle);

        NumericAxisX axisX = new NumericAxisX();
        axisX.setRange(new NumericRange());
        axisX.getRange().setSideMargin(0.0);
        axisX.setVisible(false);
        chart.setAxisX(axisX);

        chart.getAxisY().setVisible(false);
        chart.setStyle(new ChartStyle());
        chart.getStyle().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_main_toolbar_1));

        chart.getStyle().setPadding(0, top, 0, 0);

    }

    public void run() {
        mChart.suspendRender();
        ChartTitleViewDataGenerator generator = DXDemoApplication.getInstance().getTitleChartDataGenerator();

        generator.generateValue();

        // Reposting before the range update keeps the loop running; stop removes this pending
        // callback.
        mTimerHandler.postDelayed(this, DELAY);

        // The range only grows, because each bound is the extreme of its current value and the
        // generator's. It never shrinks back as the data moves on.
        mChart.getAxisY().getRange().setVisualMin(Math.min(generator.getMinValue(), mChart.getAxisY().getRange().getVisualMin()));
        mChart.getAxisY().getRange().setVisualMax(Math.max(generator.getMaxValue(), mChart.getAxisY().getRange().getVisualMax()));

        mChart.resumeRender();
    }

    public void start() {
        if (!isStarted)
            mTimerHandler.postDelayed(this, 0);
        isStarted = true;
    }

    public void stop() {
        if (isStarted)
            mTimerHandler.removeCallbacks(this);
        isStarted = false;
    }
}
