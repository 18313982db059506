/*
 * Builds a gallery module with four tabbed pages, each showing a different line-style chart:
 * spline, line, scatter line and step line. Tab order and tab icons come from the fragments array
 * and getTabsImageID, which are kept in the same index order. Each page extends LineFragmentBase,
 * whose configureContent fills in the title text, applies the light or dark chart theme, installs
 * a default numeric Y axis and then calls the page's configureSeries. Pages that call
 * chart.getAxisY() without setting their own Y axis depend on that default being installed first.
 */
package com.dalvotix.chartsgallery.modules;

import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalvotix.chartsgallery.DXDemoApplication;
import com.dalvotix.chartsgallery.R;
import com.dalvotix.chartsgallery.utils.ArchimedeanSpiralDataAdapter;
import com.dalvotix.chartsgallery.utils.AverageDieselPricesData;
import com.dalvotix.chartsgallery.utils.LoadingDrawable;
import com.dalvotix.chartsgallery.utils.SimpleDateTimeSeriesDataAdapter;
import com.dalvotix.chartsgallery.utils.SplineData;
import com.dalvotix.chartsgallery.utils.TrendPopulationData;
import com.dalvotix.chartsgallery.utils.adapters.DateTimeDataAdapter;
import com.dalvotix.dxcharts.AxisDisplayPositionRelative;
import com.dalvotix.dxcharts.AxisLabel;
import com.dalvotix.dxcharts.AxisLabelPosition;
import com.dalvotix.dxcharts.AxisLabelScientificNotation;
import com.dalvotix.dxcharts.AxisNavigationMode;
import com.dalvotix.dxcharts.AxisStyle;
import com.dalvotix.dxcharts.AxisTitle;
import com.dalvotix.dxcharts.AxisTitleAlignment;
import com.dalvotix.dxcharts.Chart;
import com.dalvotix.dxcharts.ConstantLineTitle;
import com.dalvotix.dxcharts.DateTimeAxisX;
import com.dalvotix.dxcharts.DateTimeConstantLine;
import com.dalvotix.dxcharts.DateTimeMeasureUnit;
import com.dalvotix.dxcharts.DateTimeRange;
import com.dalvotix.dxcharts.DateTimeStrip;
import com.dalvotix.dxcharts.Hint;
import com.dalvotix.dxcharts.Legend;
import com.dalvotix.dxcharts.LegendHorizontalPosition;
import com.dalvotix.dxcharts.LegendVerticalPosition;
import com.dalvotix.dxcharts.LineSeries;
import com.dalvotix.dxcharts.LineSeriesStyle;
import com.dalvotix.dxcharts.MarkerSeriesLabel;
import com.dalvotix.dxcharts.MarkerStyle;
import com.dalvotix.dxcharts.NumericAxisX;
import com.dalvotix.dxcharts.NumericAxisY;
import com.dalvotix.dxcharts.ScatterLineSeries;
import com.dalvotix.dxcharts.SelectionKind;
import com.dalvotix.dxcharts.SelectionMode;
import com.dalvotix.dxcharts.SeriesHintOptions;
import com.dalvotix.dxcharts.SplineSeries;
import com.dalvotix.dxcharts.StepLineSeries;
import com.dalvotix.dxcharts.TextStyle;
import com.dalvotix.dxcharts.TitleStyle;
import com.dalvotix.dxcharts.TooltipHintBehavior;

import java.util.Calendar;
import java.util.Date;

public class LineViewsDemoModuleFragment extends DXDemoModulePagesFragment {

    /**
     * Array order sets the tab order, and it must match the index cases in getTabsImageID.
     */
    private Class[] fragments = new Class[] {
            SplineFragment.class,
            LineFragment.class,
            ScatterLineFragment.class,
            StepLineFragment.class
    };

    @Override
    Class[] getFragments() {
        return fragments;
    }

    @Override
    int getTabsImageID(int index) {
        // Indexes 0 to 3 follow the fragments array order; any other index falls back to the
        // module's main icon.
        switch (index) {
            case 0:
                return R.drawable.ic_tab_spline;
            case 1:
                return R.drawable.ic_tab_line;
            case 2:
                return R.drawable.ic_tab_scatter;
            case 3:
                return R.drawable.ic_tab_step_line;
            default:
                return new LineViewsDemoModuleInfo().getIconID();
        }
    }

    public static class SplineFragment extends LineFragmentBase {
        /**
         * Supplies both the page title and the points plotted by the two series.
         */
        private SplineData data;

        public SplineFragment() {
            data = new SplineData();
        }

        @Override
        String getModuleTitle() {
            return data.getTitle();
        }

        @Override
        void configureSeries(Chart chart) {
            // One adapter and one hint-options object serve both series, so the straight line and
            // the spline plot the same points and show the same hint text.
            DateTimeDataAdapter adapter = new DateTimeDataAdapter(this.data.getData());
            SeriesHintOptions hintOptions = new SeriesHintOptions();
            // Hints show the point's date in month/day/year form, followed by its value.
            hintOptions.setPointTextPattern("{A$MM/dd/yyyy}: {V}");

            LineSeries lineSeries = new LineSeries();
            LineSeriesStyle lineSeriesStyle = new LineSeriesStyle();
            lineSeriesStyle.setStrokeThickness(4f);
            lineSeries.setStyle(lineSeriesStyle);
            lineSeries.setDisplayName(data.getCategoryName(0));
            lineSeries.setData(adapter);
            lineSeries.setHintOptions(hintOptions);
            // The straight series hides its markers, and the spline series shows them, so the
            // points appear only once.
            lineSeries.setMarkersVisible(false);
            chart.addSeries(lineSeries);

            SplineSeries spline = new SplineSeries();

            LineSeriesStyle splineStyle = new LineSeriesStyle();
            splineStyle.setMarkerSize(15);
            splineStyle.setStrokeThickness(4f);

            MarkerStyle markerStyle = new MarkerStyle();
            markerStyle.setFill(ContextCompat.getColor(getContext(), R.color.color_spline_series_marker));
            markerStyle.setStroke(ContextCompat.getColor(getContext(), R.color.color_spline_series_marker_stroke));
            markerStyle.setStrokeThickness(2f);
            splineStyle.setMarkerStyle(markerStyle);
            spline.setStyle(splineStyle);

            // Line tension is set to 1.0, the value this page uses to shape the curve through the
            // shared points.
            spline.setLineTension(1.0);
            spline.setDisplayName(data.getCategoryName(1));
            spline.setData(adapter);
            spline.setHintOptions(hintOptions);
            spline.setMarkersVisible(true);
            chart.addSeries(spline);

            NumericAxisY axisY = new NumericAxisY();
            // Zero is not forced into the Y range, so the axis fits the data instead of stretching
            // down to 0.
            axisY.setAlwaysShowZeroLevel(false);
            AxisTitle axisYTitle = new AxisTitle();
            axisYTitle.setText("J");
            axisYTitle.setStyle(new TitleStyle());
            axisYTitle.getStyle().setTextStyle(new TextStyle());
            axisYTitle.getStyle().getTextStyle().setSize(30f);
            axisYTitle.setAlignment(AxisTitleAlignment.OUTSIDE);
            axisY.setTitle(axisYTitle);
            axisY.setStyle(new AxisStyle());
            axisY.getStyle().setInterlacedVisible(true);
            axisY.getStyle().setInterlacedColor(ContextCompat.getColor(getContext(), R.color.color_spline_series_interlaced));
            // Y labels use scientific notation with the "#E+0" pattern, so large values stay
            // short.
            axisY.setLabelValueNotation(new AxisLabelScientificNotation());
            axisY.setLabel(new AxisLabel());
            axisY.getLabel().setTextFormat("#E+0");
            chart.setAxisY(axisY);

            DateTimeAxisX axisX = new DateTimeAxisX();
            axisX.setRange(new DateTimeRange());
            // Calendar months are zero-based, so (1999, 0, 1) is January 1 and (1999, 4, 1) is May
            // 1. The time of day is left as it was from getInstance. These two dates set the
            // window shown at first, and scrolling or zooming can move it.
            axisX.getRange().setSideMargin(10D);
            Calendar cal = Calendar.getInstance();
            cal.set(1999, 0, 1);
            axisX.getRange().setVisualMin(cal.getTime());
            cal.set(1999, 4, 1);
            axisX.getRange().setVisualMax(cal.getTime());
            axisX.setLabel(new AxisLabel());
            // "LLLL" gives the stand-alone full month name. Measure unit DAY keeps daily
            // resolution, and gridlines fall on month boundaries.
            axisX.getLabel().setTextFormat("LLLL");
            axisX.setStyle(new AxisStyle());
            axisX.getStyle().setMajorTickmarksVisible(true);
            axisX.setMeasureUnit(DateTimeMeasureUnit.DAY);
            axisX.setGridAlignment(DateTimeMeasureUnit.MONTH);
            chart.setAxisX(axisX);

            // Tapping selects one whole series at a time.
            chart.setSelectionMode(SelectionMode.SINGLE);

            chart.setSelectionKind(SelectionKind.SERIES);
            Hint hint = new Hint();
            hint.setBehavior(new TooltipHintBehavior());
            chart.setHint(hint);

            chart.setLegend(new Legend());

            chart.setAxisXNavigationMode(AxisNavigationMode.SCROLLING_AND_ZOOMING);
            chart.setAxisYNavigationMode(AxisNavigationMode.SCROLLING_AND_ZOOMING);
        }

        @Override
        void onCreateFragmentView(View fragmentView) {
            super.onCreateFragmentView(fragmentView);
        }
    }

    public static class StepLineFragment extends LineFragmentBase {
        /**
         * Its categories each become one step-line series.
         */
        private AverageDieselPricesData data;

        public StepLineFragment() {
            data = new AverageDieselPricesData();
        }

        @Override
        String getModuleTitle() {
            return data.getTitle();
        }

        @Override
        void configureSeries(Chart chart) {
            // Each category gets its own series, so the series count equals
            // data.getCategoryCount(). When that count is zero, no series is added.
            for (int i = 0; i < data.getCategoryCount(); i++) {
                StepLineSeries series = new StepLineSeries();
                series.setDisplayName(data.getCategoryName(i));
                series.setData(new SimpleDateTimeSeriesDataAdapter(data.getDataByCategory(i)));
                chart.addSeries(series);

                series.setHintOptions(new SeriesHintOptions());
                series.getHintOptions().setPointTextPattern("{A$LLL yyyy}: ${V$#.##}/gallon");

                series.setLabel(new MarkerSeriesLabel());
                // Point labels are tilted by -45 degrees so neighbouring labels overlap less.
                series.getLabel().setAngle(-45f);
                series.getLabel().setTextPattern("{V$#.##}");

                series.setMarkersVisible(true);
            }

            AxisLabel axisLabel = new AxisLabel();
            axisLabel.setTextFormat("#.##");
            // This calls getAxisY() on the default NumericAxisY that LineFragmentBase installs
            // before configureSeries. Without that default there would be no axis to set labels
            // on.
            chart.getAxisY().setLabel(axisLabel);
            chart.getAxisY().setAlwaysShowZeroLevel(false);

            DateTimeAxisX axisX = new DateTimeAxisX();
            chart.setAxisX(axisX);
            axisX.setLabel(new AxisLabel());
            axisX.getLabel().setTextFormat("LLLL yyyy");
            axisX.setMeasureUnit(DateTimeMeasureUnit.MONTH);

            // Selection is turned off for this page.
            chart.setSelectionMode(SelectionMode.NONE);

            // This empty title is filled in by onCreateFragmentView, so it has to be set before
            // that method runs.
            chart.getAxisY().setTitle(new AxisTitle());
        }

        @Override
        void onCreateFragmentView(View contentView) {
            super.onCreateFragmentView(contentView);

            Chart chart = contentView.findViewById(R.id.chart);
            // In landscape the Y title uses the long text, centred. In any other orientation it
            // uses the short "$/gallon" text placed outside the axis.
            int screenOrientation = getResources().getConfiguration().orientation;
            chart.getAxisY().getTitle().setText(screenOrientation == Configuration.ORIENTATION_LANDSCAPE ? "Dollars Per Gallon" : "$/gallon");
            chart.getAxisY().getTitle().setAlignment(screenOrientation == Configuration.ORIENTATION_LANDSCAPE ? AxisTitleAlignment.CENTER : AxisTitleAlignment.OUTSIDE);
        }
    }

    public static class ScatterLineFragment extends LineFragmentBase {
        /**
         * This adapter is both the title and name source and the series data itself, since it is
         * passed straight to setData.
         */
        private ArchimedeanSpiralDataAdapter data;

        public ScatterLineFragment() {
            data = new ArchimedeanSpiralDataAdapter();
        }

        @Override
        String getModuleTitle() {
            return data.getTitle();
        }

        @Override
        void configureSeries(Chart chart) {
            ScatterLineSeries scatterLine = new ScatterLineSeries();
            scatterLine.setDisplayName(data.getCategoryName());
            scatterLine.setData(data);
            chart.addSeries(scatterLine);

            scatterLine.setHintOptions(new SeriesHintOptions());
            // Hints show the raw X argument and Y value of the tapped point.
            scatterLine.getHintOptions().setPointTextPattern("X={A}, Y={V}");

            scatterLine.setMarkersVisible(true);

            NumericAxisX axisX = new NumericAxisX();
            chart.setAxisX(axisX);
            axisX.setLabel(new AxisLabel());
            axisX.getLabel().setPosition(AxisLabelPosition.INSIDE);
            axisX.setStyle(new AxisStyle());
            axisX.getStyle().setMajorGridlinesVisible(true);
            axisX.getStyle().setMinorGridlinesVisible(true);
            axisX.getStyle().setMinorTickmarksVisible(true);
            axisX.getStyle().setMajorTickmarksVisible(true);
            axisX.getStyle().setInterlacedVisible(true);
            axisX.getStyle().setInterlacedColor(0x22dddddd);
            axisX.getStyle().setLineColor(0x33000000);
            // Both axes get a grid alignment of 3, so their gridlines follow the same spacing.
            axisX.setGridAlignment(3D);

            NumericAxisY axisY = new NumericAxisY();
            chart.setAxisY(axisY);
            axisY.setLabel(new AxisLabel());
            axisY.getLabel().setPosition(AxisLabelPosition.INSIDE);
            axisY.setStyle(new AxisStyle());
            axisY.getStyle().setMajorGridlinesVisible(true);
            axisY.getStyle().setMinorGridlinesVisible(true);
            axisY.getStyle().setMinorTickmarksVisible(true);
            axisY.getStyle().setMajorTickmarksVisible(true);
            axisY.getStyle().setInterlacedVisible(true);
            axisY.getStyle().setInterlacedColor(0x22dddddd);
            axisY.getStyle().setLineColor(0x33000000);
            axisY.setGridAlignment(3D);

            // Each axis is placed at numeric position 0 of the other axis, so the two axes cross
            // at the origin rather than sitting at the chart edges. The two placements refer to
            // each other, so both axis objects must exist before either placement is set.
            AxisDisplayPositionRelative yAxisDisplayPosition = new AxisDisplayPositionRelative();
            yAxisDisplayPosition.setNumericPosition(0D);
            yAxisDisplayPosition.setRelativeAxis(axisX);
            axisY.setDisplayPosition(yAxisDisplayPosition);

            AxisDisplayPositionRelative xAxisDisplayPosition = new AxisDisplayPositionRelative();
            xAxisDisplayPosition.setNumericPosition(0D);
            xAxisDisplayPosition.setRelativeAxis(axisY);
            axisX.setDisplayPosition(xAxisDisplayPosition);

            // Selection works per point here, unlike the series-level selection on the spline and
            // line pages.
            chart.setSelectionKind(SelectionKind.POINT);

            chart.setAxisYNavigationMode(AxisNavigationMode.SCROLLING_AND_ZOOMING);
            chart.setAxisXNavigationMode(AxisNavigationMode.SCROLLING_AND_ZOOMING);

            Hint hint = new Hint();
            hint.setBehavior(new TooltipHintBehavior());
            chart.setHint(hint);
        }
    }

    public static class LineFragment extends LineFragmentBase {

        /**
         * Its categories each become one line series with year-based points.
         */
        private TrendPopulationData data;

        public LineFragment() {
            data = new TrendPopulationData();
        }

        @Override
        String getModuleTitle() {
            return data.getTitle();
        }

        @Override
        void configureSeries(Chart chart) {
            for (int i = 0; i < data.getCategoryCount(); i++) {
                LineSeries series = new LineSeries();
                series.setDisplayName(data.getCategoryName(i));
                series.setData(new SimpleDateTimeSeriesDataAdapter(data.getDataByCategory(i)));
                chart.addSeries(series);

                series.setHintOptions(new SeriesHintOptions());
                // Hints show the year and the value with an "M" suffix, matching the millions in
                // the Y title.
                series.getHintOptions().setPointTextPattern("{A$yyyy}: {V}M");

                series.setMarkersVisible(true);
            }

            DateTimeAxisX axisX = new DateTimeAxisX();
            chart.setAxisX(axisX);
            axisX.setLabel(new AxisLabel());
            axisX.getLabel().setTextFormat("yyyy");

            chart.setSelectionKind(SelectionKind.SERIES);

            // Like the step-line page, this relies on the default Y axis installed by
            // LineFragmentBase.
            chart.getAxisY().setTitle(new AxisTitle("Population mid-year, millions"));

            // The year comes from today's date. The calendar is then moved to January 1 of that
            // year, keeping the current time of day. For example, any date in 2024 gives a line at
            // January 1, 2024, labelled "2024".
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            calendar.set(year, 0, 1);
            DateTimeConstantLine constantLine = new DateTimeConstantLine(calendar.getTime());
            constantLine.setTitle(new ConstantLineTitle(String.valueOf(year)));
            constantLine.setVisibleInLegend(false);
            axisX.addConstantLine(constantLine);

            // The strip runs from that January 1 to the moment this code runs. Its upper limit is
            // switched off, and both the strip and the constant line are kept out of the legend.
            DateTimeStrip timeStrip = new DateTimeStrip(calendar.getTime(), new Date());
            timeStrip.setMaxLimitEnabled(false);
            timeStrip.setVisibleInLegend(false);
            axisX.addStrip(timeStrip);

            Legend legend = new Legend();
            legend.setHorizontalPosition(LegendHorizontalPosition.CENTER);
            // The legend sits centred below the plot area rather than over it.
            legend.setVerticalPosition(LegendVerticalPosition.BOTTOM_OUTSIDE);
            chart.setLegend(legend);

            Hint hint = new Hint();
            hint.setBehavior(new TooltipHintBehavior());
            chart.setHint(hint);
        }
    }

    /**
     * Base class for every tab page. Subclasses give the title text and the chart setup, and this
     * class does the shared steps around them.
     */
    public static abstract class LineFragmentBase extends ChildFragmentBase {

        abstract String getModuleTitle();
        abstract void configureSeries(Chart chart);

        @Override
        int getFragmentContentLayoutID() {
            return R.layout.layout_module_base;
        }

        @Override
        void configureContent(View contentView) {
            TextView textView = contentView.findViewById(R.id.detail_title_text_view);
            textView.setText(getModuleTitle());

            Chart chart = contentView.findViewById(R.id.chart);
            // The theme follows the application's night-mode flag, switching between the dark and
            // light chart styles.
            chart.setTheme(DXDemoApplication.getInstance().getNightModeEnabled() ? R.style.ChartTheme_Dark : R.style.ChartTheme_Light);
            chart.setLoadingDrawable(new LoadingDrawable(getContext()));

            // A fresh numeric Y axis is set before configureSeries, so subclasses may either
            // adjust it through getAxisY() or replace it with their own.
            chart.setAxisY(new NumericAxisY());
            configureSeries(chart);
        }
    }
}
