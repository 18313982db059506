/*
 * Builds the area-chart demo as a paged set of five child fragments: range area, area, stacked,
 * full-stacked and step area. The outer fragment supplies the child classes and a tab icon for
 * each position. Each child extends AreaFragmentBase, whose configureContent sets the title,
 * theme, a date-time X axis, a numeric Y axis, a legend and a tooltip hint, and then calls the
 * child's configureSeries to add series and adjust the axes. Four of the children also override
 * onCreateFragmentView to change the Y-axis label format and title depending on screen
 * orientation.
 */
package com.dalvotix.chartsgallery.modules;

import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalvotix.chartsgallery.DXDemoApplication;
import com.dalvotix.chartsgallery.R;
import com.dalvotix.chartsgallery.utils.AverageDieselPricesData;
import com.dalvotix.chartsgallery.utils.BranchesSalesData;
import com.dalvotix.chartsgallery.utils.LoadingDrawable;
import com.dalvotix.chartsgallery.utils.OutsideVendorCostsData;
import com.dalvotix.chartsgallery.utils.RangeDateTimeArraySeriesDataAdapter;
import com.dalvotix.chartsgallery.utils.RichmondHoustonWeatherRangeData;
import com.dalvotix.chartsgallery.utils.SalesByLastYearsData;
import com.dalvotix.chartsgallery.utils.SimpleDateTimeSeriesDataAdapter;
import com.dalvotix.dxcharts.AreaSeries;
import com.dalvotix.dxcharts.AxisLabel;
import com.dalvotix.dxcharts.AxisTitle;
import com.dalvotix.dxcharts.AxisTitleAlignment;
import com.dalvotix.dxcharts.Chart;
import com.dalvotix.dxcharts.DateTimeAxisX;
import com.dalvotix.dxcharts.DateTimeMeasureUnit;
import com.dalvotix.dxcharts.DateTimeRange;
import com.dalvotix.dxcharts.FullStackedAreaSeries;
import com.dalvotix.dxcharts.Hint;
import com.dalvotix.dxcharts.Legend;
import com.dalvotix.dxcharts.LegendOrientation;
import com.dalvotix.dxcharts.LineSeriesStyle;
import com.dalvotix.dxcharts.MarkerSeriesLabel;
import com.dalvotix.dxcharts.NumericAxisY;
import com.dalvotix.dxcharts.NumericRange;
import com.dalvotix.dxcharts.RangeAreaSeries;
import com.dalvotix.dxcharts.RangeAreaSeriesLabel;
import com.dalvotix.dxcharts.RangeAreaSeriesStyle;
import com.dalvotix.dxcharts.SelectionKind;
import com.dalvotix.dxcharts.SelectionMode;
import com.dalvotix.dxcharts.SeriesHintOptions;
import com.dalvotix.dxcharts.StackedAreaSeries;
import com.dalvotix.dxcharts.StepAreaSeries;
import com.dalvotix.dxcharts.TooltipHintBehavior;

public class AreaViewsDemoModuleFragment extends DXDemoModulePagesFragment {
    /**
     * Page order; position i here must match case i in getTabsImageID, or tabs will show the wrong
     * icons.
     */
    private Class[] fragments = {
            RangeAreaFragment.class,
            AreaFragment.class,
            StackedAreaFragment.class,
            FullStackedAreaFragment.class,
            StepAreaFragment.class
    };

    @Override
    Class[] getFragments(){
        return fragments;
    }

    @Override
    int getTabsImageID(int position) {
        // A position outside 0 to 4 falls back to the module's main icon, taken from a new
        // AreaViewsDemoModuleInfo.
        switch (position) {
            case 0:
                return R.drawable.ic_tab_range_area;
            case 1:
                return R.drawable.ic_tab_area;
            case 2:
                return R.drawable.ic_tab_stacked_area;
            case 3:
                return R.drawable.ic_tab_full_stacked_area;
            case 4:
                return R.drawable.ic_tab_step_area;
            default:
                return new AreaViewsDemoModuleInfo().getIconID();
        }
    }

    /**
     * Range-area page: draws one band per data set, with each band's upper and lower edges drawn
     * as separate styled lines.
     */
    public static class RangeAreaFragment extends AreaFragmentBase {
        private RichmondHoustonWeatherRangeData data = new RichmondHoustonWeatherRangeData();
        @Override
        String getModuleTitle() {
            return data.getTitle();
        }

        /**
         * Runs after the base has installed a DateTimeAxisX, which makes the cast safe; axis
         * labels are full month names placed two months apart.
         */
        @Override
        void configureSeries(Chart chart) {
            ((DateTimeAxisX) chart.getAxisX()).setMeasureUnit(DateTimeMeasureUnit.MONTH);
            ((DateTimeAxisX)chart.getAxisX()).setGridSpacing(2);
            chart.getAxisX().getLabel().setTextFormat("LLLL");
            // One RangeAreaSeries is created per data set, driven by getDataCount rather than a
            // category count.
            for (int i = 0; i < data.getDataCount(); i++) {
                RangeAreaSeries series = new RangeAreaSeries();

                RangeAreaSeriesStyle style = new RangeAreaSeriesStyle();
                style.setAlpha(0.5f);
                LineSeriesStyle style1 = new LineSeriesStyle();
                LineSeriesStyle style2 = new LineSeriesStyle();
                series.setDisplayName(data.getCategoryName(i));
                series.setData(new RangeDateTimeArraySeriesDataAdapter(data.getData(i)));
                // Index 0 gets the first palette and every later index gets the second, so a third
                // data set would share colors with the second.
                if (i == 0) {
                    style.setFill(ContextCompat.getColor(getContext(), R.color.color_range_area_london_series_fill));
                    style1.setStroke(ContextCompat.getColor(getContext(), R.color.color_range_area_london_series_line1_stroke));
                    style2.setStroke(ContextCompat.getColor(getContext(), R.color.color_range_area_london_series_line2_stroke));
                } else {
                    style.setFill(ContextCompat.getColor(getContext(), R.color.color_range_area_barselona_series_fill));
                    style1.setStroke(ContextCompat.getColor(getContext(), R.color.color_range_area_barselona_series_line1_stroke));
                    style2.setStroke(ContextCompat.getColor(getContext(), R.color.color_range_area_barselona_series_line2_stroke));
                }
                SeriesHintOptions hintOptions = new SeriesHintOptions();
                // Hint text is the series name, the argument in the same LLLL month format as the
                // axis labels, and the V1 and V2 values labelled maximum and minimum in degrees.
                hintOptions.setPointTextPattern("{S}\n{A$LLLL}\nMaximum: {V1} °C\nMinimum: {V2} °C");
                series.setHintOptions(hintOptions);
                series.setLabel(new RangeAreaSeriesLabel());
                series.getLabel().setLowValueAngle(-90);
                series.getLabel().setVisible(true);
                series.setLine1MarkersVisible(true);
                series.setLine2MarkersVisible(true);
                // The two line styles are attached to the fill style, so the whole
                // RangeAreaSeriesStyle is applied to the series in one setStyle call.
                style.setLine1Style(style1);
                style.setLine2Style(style2);
                series.setStyle(style);

                chart.addSeries(series);
            }
            chart.getAxisY().setTitle(new AxisTitle("°C"));
            chart.getAxisY().getTitle().setAlignment(AxisTitleAlignment.FAR);
            // The zero level is not forced onto the temperature axis, so the scale can fit the
            // data range.
            chart.getAxisY().setAlwaysShowZeroLevel(false);

            // Replaces the hint installed by configureContent with a new TooltipHintBehavior on
            // which setShowPointTooltip is never called.
            Hint hint = new Hint();
            TooltipHintBehavior behavior = new TooltipHintBehavior();
            hint.setBehavior(behavior);
            chart.setHint(hint);
        }

        @Override
        void onCreateFragmentView(View v) {
            super.onCreateFragmentView(v);
            Chart chart = v.findViewById(R.id.chart);
            int orientation = getResources().getConfiguration().orientation;
            // The unit appears in one place only: in landscape a value of 25 reads "25" and the
            // visible axis title supplies °C, while in portrait the label reads "25°C" and the
            // title is hidden.
            chart.getAxisY().getLabel().setTextFormat(orientation == Configuration.ORIENTATION_LANDSCAPE ? "#" : "#°C");
            chart.getAxisY().getTitle().setVisible(orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Plain area page: one AreaSeries per cost category, plotted by year with markers and value
     * labels.
     */
    public static class AreaFragment extends AreaFragmentBase {
        private OutsideVendorCostsData data = new OutsideVendorCostsData();

        @Override
        String getModuleTitle() {
            return data.getTitle();
        }

        @Override
        void configureSeries(Chart chart) {
            ((DateTimeAxisX) chart.getAxisX()).setMeasureUnit(DateTimeMeasureUnit.YEAR);
            chart.getAxisX().getLabel().setTextFormat("yyyy");
            for(int i = 0; i < data.getCategoryCount(); i++) {
                AreaSeries series = new AreaSeries();
                series.setDisplayName(data.getCategoryName(i));
                chart.addSeries(series);
                series.setData(new SimpleDateTimeSeriesDataAdapter(data.getDataByCategory(i)));

                SeriesHintOptions hintOptions = new SeriesHintOptions();
                // A literal dollar sign and K surround the value, so a value of 120 appears as
                // $120K, matching the "Thousands US$" axis title.
                hintOptions.setPointTextPattern("{S}\n{A$yyyy}: ${V}K");
                series.setHintOptions(hintOptions);

                series.setLabel(new MarkerSeriesLabel());
                series.getLabel().setTextPattern("${V}K");
                series.setMarkersVisible(true);
            }
            chart.getAxisY().setTitle(new AxisTitle("Thousands US$"));
            chart.getAxisY().setAlwaysShowZeroLevel(false);
        }

        @Override
        void onCreateFragmentView(View v) {
            super.onCreateFragmentView(v);
            Chart chart = v.findViewById(R.id.chart);
            int orientation = getResources().getConfiguration().orientation;
            // Same orientation rule as the range page: the bare number with the title in
            // landscape, "$120K" style labels without the title in portrait.
            chart.getAxisY().getLabel().setTextFormat(orientation == Configuration.ORIENTATION_LANDSCAPE ? "#" : "$#K");
            chart.getAxisY().getTitle().setVisible(orientation == Configuration.ORIENTATION_LANDSCAPE);
        }

        @Override
        double getAxisYSideMargin() {
            return 30;
        }
    }

    /**
     * Stacked area page: sales categories are stacked on top of each other by year, with a legend
     * laid out horizontally.
     */
    public static class StackedAreaFragment extends AreaFragmentBase {
        private SalesByLastYearsData data = new SalesByLastYearsData();

        @Override
        String getModuleTitle() {
            return data.getTitle();
        }

        @Override
        void configureSeries(Chart chart) {
            ((DateTimeAxisX) chart.getAxisX()).setMeasureUnit(DateTimeMeasureUnit.YEAR);
            chart.getAxisX().getLabel().setTextFormat("yyyy");
            // Zero is kept on the axis, so the stacked totals are shown from the baseline.
            chart.getAxisY().setAlwaysShowZeroLevel(true);

            for(int i = 0; i < data.getCategoryCount(); i++) {
                StackedAreaSeries series = new StackedAreaSeries();
                series.setDisplayName(data.getCategoryName(i));
                chart.addSeries(series);
                series.setData(new SimpleDateTimeSeriesDataAdapter(data.getDataByCategory(i)));

                SeriesHintOptions hintOptions = new SeriesHintOptions();
                hintOptions.setPointTextPattern("{S}\n{A$yyyy}: ${V}M");
                series.setHintOptions(hintOptions);

                series.setLabel(new MarkerSeriesLabel());
                // Labels use the #.# pattern, which allows at most one decimal digit, inside a
                // "$...M" millions format.
                series.getLabel().setTextPattern("${V$#.#}M");
                series.setMarkersVisible(true);
            }
            chart.getAxisY().setTitle(new AxisTitle("Millions of Dollars"));

            chart.getLegend().setOrientation(LegendOrientation.LEFT_TO_RIGHT);
        }

        @Override
        void onCreateFragmentView(View v) {
            super.onCreateFragmentView(v);
            Chart chart = v.findViewById(R.id.chart);
            int orientation = getResources().getConfiguration().orientation;
            chart.getAxisY().getLabel().setTextFormat(orientation == Configuration.ORIENTATION_LANDSCAPE ? "#" : "$#M");
            chart.getAxisY().getTitle().setVisible(orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Full-stacked page: each year's categories are shown as shares of their total, and the Y axis
     * is labelled with the "#%" format.
     */
    public static class FullStackedAreaFragment extends AreaFragmentBase {
        private BranchesSalesData data = new BranchesSalesData();

        @Override
        String getModuleTitle() {
            return data.getTitle();
        }

        @Override
        void configureSeries(Chart chart) {
            ((DateTimeAxisX) chart.getAxisX()).setMeasureUnit(DateTimeMeasureUnit.YEAR);
            chart.getAxisX().getLabel().setTextFormat("yyyy");
            chart.getAxisY().setAlwaysShowZeroLevel(true);
            // This page does not override onCreateFragmentView, so this label format is the same
            // in both orientations and no Y-axis title is created.
            chart.getAxisY().getLabel().setTextFormat("#%");

            for(int i = 0; i < data.getCategoryCount(); i++) {
                FullStackedAreaSeries series = new FullStackedAreaSeries();
                series.setDisplayName(data.getCategoryName(i));
                chart.addSeries(series);
                series.setData(new SimpleDateTimeSeriesDataAdapter(data.getDataByCategory(i)));

                SeriesHintOptions hintOptions = new SeriesHintOptions();
                // The hint shows VP, the point's share formatted with "#", while the marker label
                // below shows the value itself in millions.
                hintOptions.setPointTextPattern("{S}\n{A$yyyy}: {VP$#}%");
                series.setHintOptions(hintOptions);

                series.setLabel(new MarkerSeriesLabel());
                series.getLabel().setTextPattern("${V$#.#}M");
                series.setMarkersVisible(true);
            }
        }
    }

    /**
     * Step-area page: prices by month drawn as steps, with labels at -45 degrees and both the hint
     * and selection turned off.
     */
    public static class StepAreaFragment extends AreaFragmentBase {
        private AverageDieselPricesData data = new AverageDieselPricesData();

        @Override
        String getModuleTitle() {
            return data.getTitle();
        }

        @Override
        void configureSeries(Chart chart) {
            for(int i = 0; i < data.getCategoryCount(); i++) {
                StepAreaSeries series = new StepAreaSeries();
                series.setDisplayName(data.getCategoryName(i));
                chart.addSeries(series);
                series.setData(new SimpleDateTimeSeriesDataAdapter(data.getDataByCategory(i)));

                series.setLabel(new MarkerSeriesLabel());
                series.getLabel().setAngle(-45f);
                series.getLabel().setTextPattern("{V$#.##}");

                SeriesHintOptions hintOptions = new SeriesHintOptions();
                hintOptions.setPointTextPattern("{A$LLLL yyyy}: ${V$#.##}/gallon");
                series.setHintOptions(hintOptions);
                series.setMarkersVisible(true);
            }
            ((DateTimeAxisX) chart.getAxisX()).setMeasureUnit(DateTimeMeasureUnit.MONTH);
            chart.getAxisX().getLabel().setTextFormat("LLLL yyyy");
            chart.getAxisY().getLabel().setTextFormat("#.##");
            chart.getAxisY().setAlwaysShowZeroLevel(false);
            // An empty title is created here so that onCreateFragmentView can set its text and
            // alignment for the current orientation.
            chart.getAxisY().setTitle(new AxisTitle());
            // Works only because configureContent has already installed a Hint before calling
            // configureSeries.
            chart.getHint().setEnabled(false);
            // configureContent still sets the selection kind to SERIES afterwards, but with the
            // mode set to NONE here.
            chart.setSelectionMode(SelectionMode.NONE);
        }

        @Override
        void onCreateFragmentView(View v) {
            super.onCreateFragmentView(v);
            Chart chart = v.findViewById(R.id.chart);
            int orientation = getResources().getConfiguration().orientation;
            // Landscape gets a long centered title; portrait gets a short "$/gallon" title with
            // OUTSIDE alignment.
            chart.getAxisY().getTitle().setText(orientation == Configuration.ORIENTATION_LANDSCAPE ? "Dollars Per Gallon" : "$/gallon");
            chart.getAxisY().getTitle().setAlignment(orientation == Configuration.ORIENTATION_LANDSCAPE ? AxisTitleAlignment.CENTER : AxisTitleAlignment.OUTSIDE);
        }

        @Override
        double getAxisXSideMargin() {
            // Wider than the 0.5 default used by the other pages.
            return 0.7;
        }
    }

    /**
     * Shared setup for every page: subclasses supply the title, the series and optional axis
     * margins, and configureContent creates everything they depend on.
     */
    public abstract static class AreaFragmentBase extends DXDemoModulePagesFragment.ChildFragmentBase {
        abstract String getModuleTitle();

        double getAxisXSideMargin() {
            return 0.5;
        }

        /**
         * Default Y-axis side margin; only AreaFragment overrides it.
         */
        double getAxisYSideMargin() {
            return -1;
        }

        @Override
        int getFragmentContentLayoutID() {
            return R.layout.layout_module_base;
        }

        @Override
        void configureContent(View v) {
            ((TextView)v.findViewById(R.id.detail_title_text_view)).setText(getModuleTitle());

            Chart chart = v.findViewById(R.id.chart);
            // The chart theme follows the application-wide night-mode flag each time the content
            // is configured.
            chart.setTheme(DXDemoApplication.getInstance().getNightModeEnabled() ? R.style.ChartTheme_Dark : R.style.ChartTheme_Light);
            chart.setLoadingDrawable(new LoadingDrawable(getContext()));

            DateTimeAxisX axisX = new DateTimeAxisX();
            // The range and label are created before getRange() and getLabel() are used, here and
            // in the subclasses, so those calls have objects to configure.
            axisX.setRange(new DateTimeRange());
            axisX.setLabel(new AxisLabel());
            axisX.getRange().setSideMargin(getAxisXSideMargin());
            chart.setAxisX(axisX);

            // The axis is attached to the chart before its label and range are created; they are
            // reached through axisY, so that order does not matter here.
            NumericAxisY axisY = new NumericAxisY();
            chart.setAxisY(axisY);
            axisY.setLabel(new AxisLabel());
            axisY.setRange(new NumericRange());
            axisY.getRange().setSideMargin(getAxisYSideMargin());

            chart.setLegend(new Legend());
            Hint hint = new Hint();
            TooltipHintBehavior behavior = new TooltipHintBehavior();
            hint.setBehavior(behavior);
            behavior.setShowPointTooltip(true);
            chart.setHint(hint);

            // Called last among the setup steps because subclasses cast getAxisX() to
            // DateTimeAxisX, restyle labels and titles, and disable or replace the hint.
            configureSeries(chart);
            // Applied after configureSeries, so it covers every page, including the step page,
            // which sets the selection mode to NONE.
            chart.setSelectionKind(SelectionKind.SERIES);
        }

        abstract void configureSeries(Chart chart);
    }
}
