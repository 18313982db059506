/*
 * Builds the bar-chart page of the gallery: a pager fragment with eleven tabs, each hosting a
 * child fragment that fills one Chart with a different kind of bar series. The fragments array
 * fixes the tab order, and getTabsImageID returns the icon for the same index, so the two must
 * stay aligned. Each child extends BarFragmentBase. Its configureContent sets the title, theme, a
 * numeric Y axis, legend and tooltip hint, then passes the chart to the subclass's
 * configureSeries, which adds series and overrides those defaults. Several children also override
 * onCreateFragmentView to place the legend by screen orientation, and three private formatters
 * turn raw Y values into millions or percent labels.
 */
package com.dalvotix.chartsgallery.modules;

import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalvotix.chartsgallery.DXDemoApplication;
import com.dalvotix.chartsgallery.R;
import com.dalvotix.chartsgallery.utils.CrudeOilNaturalGasData;
import com.dalvotix.chartsgallery.utils.CrudeOilWTIBrentData;
import com.dalvotix.chartsgallery.utils.CryptocurrencyPortfolioData;
import com.dalvotix.chartsgallery.utils.LoadingDrawable;
import com.dalvotix.chartsgallery.utils.PopulationData;
import com.dalvotix.chartsgallery.utils.PopulationPyramidData;
import com.dalvotix.chartsgallery.utils.PopulationSummaryData;
import com.dalvotix.chartsgallery.utils.QualitativeArraySeriesDataAdapter;
import com.dalvotix.chartsgallery.utils.RangeDateTimeArraySeriesDataAdapter;
import com.dalvotix.chartsgallery.utils.SalesMixByRegionData;
import com.dalvotix.dxcharts.AxisDisplayPositionFar;
import com.dalvotix.dxcharts.AxisDisplayPositionNear;
import com.dalvotix.dxcharts.AxisDisplayPositionRelative;
import com.dalvotix.dxcharts.AxisLabel;
import com.dalvotix.dxcharts.AxisLabelPosition;
import com.dalvotix.dxcharts.AxisLabelStyle;
import com.dalvotix.dxcharts.AxisLabelTextFormatter;
import com.dalvotix.dxcharts.AxisNavigationMode;
import com.dalvotix.dxcharts.AxisStyle;
import com.dalvotix.dxcharts.AxisTitle;
import com.dalvotix.dxcharts.AxisTitleAlignment;
import com.dalvotix.dxcharts.BarSeries;
import com.dalvotix.dxcharts.BarSeriesLabel;
import com.dalvotix.dxcharts.BarSeriesLabelBehavior;
import com.dalvotix.dxcharts.BarSeriesLabelPosition;
import com.dalvotix.dxcharts.BarSeriesStyle;
import com.dalvotix.dxcharts.Chart;
import com.dalvotix.dxcharts.ChartStyle;
import com.dalvotix.dxcharts.ColorStop;
import com.dalvotix.dxcharts.CrosshairHintBehavior;
import com.dalvotix.dxcharts.DateTimeAxisX;
import com.dalvotix.dxcharts.DateTimeMeasureUnit;
import com.dalvotix.dxcharts.DateTimeRange;
import com.dalvotix.dxcharts.FullStackedBarSeries;
import com.dalvotix.dxcharts.Hint;
import com.dalvotix.dxcharts.LabelPositionHorizontalAlignment;
import com.dalvotix.dxcharts.LabelPositionVerticalAlignment;
import com.dalvotix.dxcharts.Legend;
import com.dalvotix.dxcharts.LegendHorizontalPosition;
import com.dalvotix.dxcharts.LegendOrientation;
import com.dalvotix.dxcharts.LegendVerticalPosition;
import com.dalvotix.dxcharts.NumericAxisY;
import com.dalvotix.dxcharts.NumericRange;
import com.dalvotix.dxcharts.QualitativeAxisX;
import com.dalvotix.dxcharts.RangeBarSeries;
import com.dalvotix.dxcharts.RangeBarSeriesLabel;
import com.dalvotix.dxcharts.RangeBarSeriesLabelPosition;
import com.dalvotix.dxcharts.RangeSeriesLabelKind;
import com.dalvotix.dxcharts.SeriesHintOptions;
import com.dalvotix.dxcharts.SideBySideFullStackedBarSeries;
import com.dalvotix.dxcharts.SideBySideRangeBarSeries;
import com.dalvotix.dxcharts.SideBySideStackedBarSeries;
import com.dalvotix.dxcharts.StackedBarSeries;
import com.dalvotix.dxcharts.StaticCrosshairLabelPosition;
import com.dalvotix.dxcharts.TextStyle;
import com.dalvotix.dxcharts.TooltipHintBehavior;
import com.dalvotix.dxcharts.ValueBandPointColorizer;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Supplies the pager with its child fragment classes and tab icons; all chart building happens in
 * the nested static fragments below.
 */
public class BarViewsDemoModuleFragment extends DXDemoModulePagesFragment {
    /**
     * Maps a tab position to its icon. Cases 0 to 10 follow the order of the fragments array, so
     * position 2 returns the pyramid icon that belongs to PopulationPyramid. Any other position,
     * such as -1 or 11, falls through to the module's own icon from a new BarViewsDemoModuleInfo.
     */
    @Override
    int getTabsImageID(int position) {
        switch (position) {
            case 0:
                return R.drawable.ic_tab_side_by_side_range_bar;
            case 1:
                return R.drawable.ic_tab_range_bar;
            case 2:
                return R.drawable.ic_tab_bar_population_pyramid;
            case 3:
                return R.drawable.ic_tab_bar_cryptocurrency_portfolio;
            case 4:
                return R.drawable.ic_tab_bar;
            case 5:
                return R.drawable.ic_tab_stacked_bar;
            case 6:
                return R.drawable.ic_tab_side_by_side_stacked_bar;
            case 7:
                return R.drawable.ic_tab_full_stacked_bar;
            case 8:
                return R.drawable.ic_tab_side_by_side_full_stacked_bar;
            case 9:
                return R.drawable.ic_tab_rotated_stacked_bar;
            case 10:
                return R.drawable.ic_tab_rotated_side_by_side_stacked_bar;
        }

        return new BarViewsDemoModuleInfo().getIconID();
    }

    /**
     * Returns the array field itself, so the number of tabs the pager sees is its length, eleven.
     */
    @Override
    Class[] getFragments() {
        return fragments;
    }

    /**
     * Tab order: index i here must match case i in getTabsImageID, so inserting, removing or
     * reordering an entry means changing the switch the same way.
     */
    private Class[] fragments = {
            SideBySideRangeBarFragment.class,
            RangeBarFragment.class,
            PopulationPyramid.class,
            CryptocurrencyPortfolio.class,
            BarFragment.class,
            StackedBarFragment.class,
            SideBySideStackedBarFragment.class,
            FullStackedBarFragment.class,
            SideBySideFullStackedBarFragment.class,
            RotatedStackedBarFragment.class,
            RotatedSideBySideStackedBarFragment.class
    };

    /**
     * Shows Y values in whole millions with no unit suffix. The value is cast to double, so it
     * must arrive as a Double or the cast throws. DecimalFormat "#" keeps no fraction digits and
     * rounds half-even, so 2,345,678 becomes 2.345678 and prints "2", and 2,500,000 gives 2.5 and
     * also prints "2".
     */
    private static class AxisYLabelTextFormatter implements AxisLabelTextFormatter {
        private DecimalFormat decimalFormat;

        AxisYLabelTextFormatter() {
            decimalFormat = new DecimalFormat("#");
        }

        @Override
        public String format(Object data) {
            return decimalFormat.format(((double) data) / 1000000);
        }
    }

    /**
     * Works like the plain millions formatter but takes the absolute value first and appends "M",
     * so labels on both sides of zero read the same: -12,600,000 and 12,600,000 both print "13M".
     */
    private static class PopulationPyramidAxisLabelTextFormatter implements AxisLabelTextFormatter {
        private DecimalFormat decimalFormat;

        PopulationPyramidAxisLabelTextFormatter() {
            decimalFormat = new DecimalFormat("#");
        }

        @Override
        public String format(Object data) {

            return decimalFormat.format(Math.abs((double) data) / 1000000) + "M";
        }
    }

    /**
     * Prints the value rounded to a whole number with a percent sign and no scaling; 15.0 prints
     * "15%", and -7.5 rounds half-even to "-8%". As with the other formatters, a non-Double value
     * makes the cast throw.
     */
    private static class CryptocurrencyAxisLabelTextFormatter implements AxisLabelTextFormatter {
        private DecimalFormat decimalFormat;

        CryptocurrencyAxisLabelTextFormatter() {
            decimalFormat = new DecimalFormat("#");
        }

        @Override
        public String format(Object data) {
            return decimalFormat.format((double) data) + "%";
        }
    }

    /**
     * Shared setup for every bar tab. Subclasses supply only a title and their series, and they
     * inherit the layout, theme and the default axis, legend and hint.
     */
    public abstract static class BarFragmentBase extends ChildFragmentBase {
        abstract String getModuleTitle();

        @Override
        int getFragmentContentLayoutID() {
            return R.layout.layout_module_base;
        }

        /**
         * Runs the common chart setup in a fixed order. The Y axis, its label, the legend and the
         * hint are all created before configureSeries is called last, so subclasses can read
         * getAxisY(), getLegend() and getHint() without null checks and can replace or restyle any
         * of these defaults.
         */
        @Override
        void configureContent(View view) {
            ((TextView) view.findViewById(R.id.detail_title_text_view)).setText(getModuleTitle());
            Chart chart = view.findViewById(R.id.chart);
            // Picks the dark or light chart theme from the application's night-mode flag as it
            // stands when the content is built.
            chart.setTheme(DXDemoApplication.getInstance().getNightModeEnabled() ?
                    R.style.ChartTheme_Dark : R.style.ChartTheme_Light);
            chart.setLoadingDrawable(new LoadingDrawable(getContext()));
            chart.setAxisY(new NumericAxisY());
            chart.getAxisY().setLabel(new AxisLabel());
            // Keeps zero on the Y axis by default. The range-bar tabs build their own Y axes with
            // this turned off, so their narrow price ranges are not stretched down to zero.
            chart.getAxisY().setAlwaysShowZeroLevel(true);
            chart.setLegend(new Legend());
            // Tooltip hints are the default; the range-bar tabs replace this hint with a crosshair
            // one, and PopulationPyramid disables it.
            Hint hint = new Hint();
            hint.setBehavior(new TooltipHintBehavior());
            chart.setHint(hint);
            configureSeries(chart);
        }

        abstract void configureSeries(Chart chart);
    }

    /**
     * Plain bars: one BarSeries per data category, with the legend stacked vertically in the
     * top-right corner.
     */
    public static class BarFragment extends BarFragmentBase {
        /**
         * Static, so the data object is created once per class and shared by every instance of
         * this fragment; the other population and price tabs follow the same pattern.
         */
        private static PopulationSummaryData data = new PopulationSummaryData();

        String getModuleTitle() {
            return data.getTitle();
        }

        void configureSeries(Chart chart) {
            // Each category index yields one series. Its name feeds the legend and hint, and its
            // values are wrapped in a QualitativeArraySeriesDataAdapter. Hint options are attached
            // after the series is added to the chart.
            for (int i = 0; i < data.getCategoryCount(); i++) {
                BarSeries series = new BarSeries();
                series.setDisplayName(data.getCategoryName(i));
                series.setData(new QualitativeArraySeriesDataAdapter(data.getDataByCategory(i)));
                chart.addSeries(series);
                series.setHintOptions(new SeriesHintOptions());
                series.getHintOptions().setPointTextPattern("{A}, {S}:\n{V$#,###}");
            }

            // Axis labels show whole millions, matching the axis title set next.
            chart.getAxisY().setLabelTextFormatter(new AxisYLabelTextFormatter());
            chart.getAxisY().setTitle(new AxisTitle("Population, millions"));
            chart.getLegend().setHorizontalPosition(LegendHorizontalPosition.RIGHT);
            chart.getLegend().setVerticalPosition(LegendVerticalPosition.TOP);
            chart.getLegend().setOrientation(LegendOrientation.TOP_TO_BOTTOM);
        }
    }

    /**
     * Stacked bars from PopulationData that use only the first half of its categories.
     */
    public static class StackedBarFragment extends BarFragmentBase {
        private static PopulationData data = new PopulationData();

        String getModuleTitle() {
            return data.getTitle();
        }

        void configureSeries(Chart chart) {
            // Integer division limits the loop: with 5 categories only indices 0 and 1 are shown,
            // and with 6 categories indices 0 to 2; a single category gives no series at all.
            for (int i = 0; i < data.getCategoryCount() / 2; i++) {
                StackedBarSeries series = new StackedBarSeries();
                series.setDisplayName(data.getCategoryName(i));
                series.setData(new QualitativeArraySeriesDataAdapter(data.getDataByCategory(i)));
                chart.addSeries(series);
                series.setHintOptions(new SeriesHintOptions());
                series.getHintOptions().setPointTextPattern("{A}: {V$#,###}");
            }

            chart.getAxisY().setLabelTextFormatter(new AxisYLabelTextFormatter());
            chart.getAxisY().setTitle(new AxisTitle("Population, millions"));
            chart.getLegend().setOrientation(LegendOrientation.TOP_TO_BOTTOM);
        }

        /**
         * Repositions the legend once the base view is built: at the top right in landscape,
         * centered below the plot in portrait. It reads the legend that configureContent creates,
         * so that legend must already exist when super returns.
         */
        @Override
        void onCreateFragmentView(View view) {
            super.onCreateFragmentView(view);

            Chart chart = view.findViewById(R.id.chart);
            // Orientation is read when the view is created, so the placement follows the
            // orientation the view was built in.
            int orientation = getResources().getConfiguration().orientation;
            chart.getLegend().setHorizontalPosition(orientation ==
                    Configuration.ORIENTATION_LANDSCAPE ?
                    LegendHorizontalPosition.RIGHT :
                    LegendHorizontalPosition.CENTER);
            chart.getLegend().setVerticalPosition(orientation ==
                    Configuration.ORIENTATION_LANDSCAPE ?
                    LegendVerticalPosition.TOP :
                    LegendVerticalPosition.BOTTOM_OUTSIDE);
        }
    }

    /**
     * Stacked bars placed side by side. Every PopulationData category becomes a series, and each
     * series carries the stack group returned by data.getGroup(i).
     */
    public static class SideBySideStackedBarFragment extends BarFragmentBase {
        private static PopulationData data = new PopulationData();

        String getModuleTitle() {
            return data.getTitle();
        }

        void configureSeries(Chart chart) {
            for (int i = 0; i < data.getCategoryCount(); i++) {
                SideBySideStackedBarSeries series =
                        new SideBySideStackedBarSeries();
                series.setDisplayName(data.getCategoryName(i));
                series.setData(new QualitativeArraySeriesDataAdapter(data.getDataByCategory(i)));
                series.setStackedGroup(data.getGroup(i));
                chart.addSeries(series);
                series.setHintOptions(new SeriesHintOptions());
                series.getHintOptions().setPointTextPattern("{A}: {V$#,###}");
            }

            chart.getAxisY().setLabelTextFormatter(new AxisYLabelTextFormatter());
            chart.getAxisY().setTitle(new AxisTitle("Population, millions"));
            // A fresh ChartStyle is installed first and then read back with getStyle(), so the
            // palette from the chart_palette_bars resource lands on that new style.
            chart.setStyle(new ChartStyle());
            chart.getStyle().setPalette(getResources().getIntArray(R.array.chart_palette_bars));
            chart.getLegend().setOrientation(LegendOrientation.TOP_TO_BOTTOM);
        }

        /**
         * Landscape puts the legend at the top right; portrait centers it below the plot.
         */
        @Override
        void onCreateFragmentView(View view) {
            super.onCreateFragmentView(view);

            Chart chart = view.findViewById(R.id.chart);
            int orientation = getResources().getConfiguration().orientation;
            chart.getLegend().setHorizontalPosition(orientation ==
                    Configuration.ORIENTATION_LANDSCAPE ?
                    LegendHorizontalPosition.RIGHT :
                    LegendHorizontalPosition.CENTER);
            chart.getLegend().setVerticalPosition(orientation ==
                    Configuration.ORIENTATION_LANDSCAPE ?
                    LegendVerticalPosition.TOP :
                    LegendVerticalPosition.BOTTOM_OUTSIDE);
        }
    }

    /**
     * Full-stacked bars from SalesMixByRegionData, one series per category, with a horizontal
     * legend whose position is not changed here.
     */
    public static class FullStackedBarFragment extends BarFragmentBase {
        private static SalesMixByRegionData data = new SalesMixByRegionData();

        String getModuleTitle() {
            return data.getTitle();
        }

        void configureSeries(Chart chart) {
            for (int i = 0; i < data.getCategoryCount(); i++) {
                FullStackedBarSeries series =
                        new FullStackedBarSeries();
                series.setDisplayName(data.getCategoryName(i));
                series.setData(new QualitativeArraySeriesDataAdapter(data.getDataByCategory(i)));
                chart.addSeries(series);
                series.setHintOptions(new SeriesHintOptions());
                // Unlike the population tabs, the hint shows the value without a number pattern
                // and follows it with a literal K.
                series.getHintOptions().setPointTextPattern("{S}: {V}K");
            }

            // No custom formatter is set on this axis, so the label's text format alone controls
            // how axis values print.
            chart.getAxisY().getLabel().setTextFormat("#%");
            chart.getLegend().setOrientation(LegendOrientation.LEFT_TO_RIGHT);
        }
    }

    /**
     * Side-by-side full-stacked bars: all PopulationData categories, grouped by data.getGroup(i),
     * drawn with the bar palette and a percent Y axis.
     */
    public static class SideBySideFullStackedBarFragment extends BarFragmentBase {
        private static PopulationData data = new PopulationData();

        String getModuleTitle() {
            return data.getTitle();
        }

        void configureSeries(Chart chart) {
            for (int i = 0; i < data.getCategoryCount(); i++) {
                SideBySideFullStackedBarSeries series =
                        new SideBySideFullStackedBarSeries();
                series.setDisplayName(data.getCategoryName(i));
                series.setData(new QualitativeArraySeriesDataAdapter(data.getDataByCategory(i)));
                chart.addSeries(series);
                series.setStackedGroup(data.getGroup(i));
                series.setHintOptions(new SeriesHintOptions());
                series.getHintOptions().setPointTextPattern("{A}: {V$#,###}");
            }
            chart.getAxisY().getLabel().setTextFormat("#%");
            chart.setStyle(new ChartStyle());
            chart.getStyle().setPalette(getResources().getIntArray(R.array.chart_palette_bars));
            chart.getLegend().setOrientation(LegendOrientation.TOP_TO_BOTTOM);
        }

        /**
         * In landscape the legend goes to RIGHT_OUTSIDE rather than RIGHT as in the other tabs; in
         * portrait it is centered below the plot.
         */
        @Override
        void onCreateFragmentView(View view) {
            super.onCreateFragmentView(view);

            Chart chart = view.findViewById(R.id.chart);
            int orientation = getResources().getConfiguration().orientation;
            chart.getLegend().setHorizontalPosition(orientation ==
                    Configuration.ORIENTATION_LANDSCAPE ?
                    LegendHorizontalPosition.RIGHT_OUTSIDE :
                    LegendHorizontalPosition.CENTER);
            chart.getLegend().setVerticalPosition(orientation ==
                    Configuration.ORIENTATION_LANDSCAPE ?
                    LegendVerticalPosition.TOP :
                    LegendVerticalPosition.BOTTOM_OUTSIDE);
        }
    }

    /**
     * Uses the same series as StackedBarFragment, the first half of the categories, drawn on a
     * rotated chart.
     */
    public static class RotatedStackedBarFragment extends BarFragmentBase {
        private static PopulationData data = new PopulationData();

        String getModuleTitle() {
            return data.getTitle();
        }

        void configureSeries(Chart chart) {
            // Integer division works as in StackedBarFragment: 5 categories give series 0 and 1.
            for (int i = 0; i < data.getCategoryCount() / 2; i++) {
                StackedBarSeries series =
                        new StackedBarSeries();
                series.setDisplayName(data.getCategoryName(i));
                series.setData(new QualitativeArraySeriesDataAdapter(data.getDataByCategory(i)));
                chart.addSeries(series);
                series.setHintOptions(new SeriesHintOptions());
                series.getHintOptions().setPointTextPattern("{A}: {V$#,###}");
            }

            chart.getAxisY().setLabelTextFormatter(new AxisYLabelTextFormatter());
            chart.getAxisY().setTitle(new AxisTitle("Population, millions"));
            chart.setRotated(true);
        }

        /**
         * Besides the position, the legend orientation also changes here. Landscape gives a
         * vertical list at the top right, and portrait gives a horizontal row centered below the
         * plot.
         */
        @Override
        void onCreateFragmentView(View view) {
            super.onCreateFragmentView(view);

            Chart chart = view.findViewById(R.id.chart);
            int orientation = getResources().getConfiguration().orientation;
            chart.getLegend().setOrientation(orientation ==
                    Configuration.ORIENTATION_LANDSCAPE ?
                    LegendOrientation.TOP_TO_BOTTOM :
                    LegendOrientation.LEFT_TO_RIGHT);
            chart.getLegend().setHorizontalPosition(orientation ==
                    Configuration.ORIENTATION_LANDSCAPE ?
                    LegendHorizontalPosition.RIGHT :
                    LegendHorizontalPosition.CENTER);
            chart.getLegend().setVerticalPosition(orientation ==
                    Configuration.ORIENTATION_LANDSCAPE ?
                    LegendVerticalPosition.TOP :
                    LegendVerticalPosition.BOTTOM_OUTSIDE);
        }
    }

    /**
     * Rotated form of SideBySideStackedBarFragment with the same groups, palette and millions
     * formatter.
     */
    public static class RotatedSideBySideStackedBarFragment extends BarFragmentBase {
        private static PopulationData data = new PopulationData();

        String getModuleTitle() {
            return data.getTitle();
        }

        void configureSeries(Chart chart) {
            for (int i = 0; i < data.getCategoryCount(); i++) {
                SideBySideStackedBarSeries series =
                        new SideBySideStackedBarSeries();
                series.setDisplayName(data.getCategoryName(i));
                series.setData(new QualitativeArraySeriesDataAdapter(data.getDataByCategory(i)));
                chart.addSeries(series);
                series.setStackedGroup(data.getGroup(i));
                series.setHintOptions(new SeriesHintOptions());
                series.getHintOptions().setPointTextPattern("{A}: {V$#,###}");
            }

            chart.getAxisY().setLabelTextFormatter(new AxisYLabelTextFormatter());
            chart.getAxisY().setTitle(new AxisTitle("Population, millions"));
            chart.setStyle(new ChartStyle());
            chart.getStyle().setPalette(getResources().getIntArray(R.array.chart_palette_bars));
            // This vertical legend orientation is kept for both screen orientations; only the
            // position changes in onCreateFragmentView.
            chart.getLegend().setOrientation(LegendOrientation.TOP_TO_BOTTOM);
            chart.setRotated(true);
        }

        @Override
        void onCreateFragmentView(View view) {
            super.onCreateFragmentView(view);

            Chart chart = view.findViewById(R.id.chart);
            int orientation = getResources().getConfiguration().orientation;
            chart.getLegend().setHorizontalPosition(orientation ==
                    Configuration.ORIENTATION_LANDSCAPE ?
                    LegendHorizontalPosition.RIGHT :
                    LegendHorizontalPosition.CENTER);
            chart.getLegend().setVerticalPosition(orientation ==
                    Configuration.ORIENTATION_LANDSCAPE ?
                    LegendVerticalPosition.TOP :
                    LegendVerticalPosition.BOTTOM_OUTSIDE);
        }
    }

    /**
     * Population pyramid: one stacked series per category on a rotated chart. Axis labels are
     * shown as absolute millions, so values on both sides of zero read as positive counts.
     */
    public static class PopulationPyramid extends BarFragmentBase {
        private static PopulationPyramidData data = new PopulationPyramidData();

        String getModuleTitle() {
            return data.getTitle();
        }

        void configureSeries(Chart chart) {
            for (int i = 0; i < data.getCategoryCount(); i++) {
                StackedBarSeries series = new StackedBarSeries();
                series.setDisplayName(data.getCategoryName(i));
                series.setData(new QualitativeArraySeriesDataAdapter(data.getDataByCategory(i)));
                chart.addSeries(series);
                series.setHintOptions(new SeriesHintOptions());
                series.getHintOptions().setPointTextPattern("{S}, age: {A}\nPopulation: {V$#,###}");
                // Bar width 0.8 is applied to every series inside the loop.
                series.setBarWidth(0.8);
            }
            chart.getAxisY().setLabelTextFormatter(new PopulationPyramidAxisLabelTextFormatter());
            // Grid alignment is given in raw data units. Divided by 1,000,000 in the pyramid
            // formatter, 100,000,000 prints as "100M" per grid step.
            chart.getAxisY().setGridAlignment(100000000d);
            chart.getAxisY().setTitle(new AxisTitle("Population, millions"));
            chart.getLegend().setHorizontalPosition(LegendHorizontalPosition.RIGHT);
            chart.getLegend().setVerticalPosition(LegendVerticalPosition.TOP);
            chart.getLegend().setOrientation(LegendOrientation.TOP_TO_BOTTOM);
            chart.setRotated(true);
            // Disables the tooltip hint that configureContent installed.
            chart.getHint().setEnabled(false);
        }
    }

    /**
     * Single-series profit chart: rotated bars colored by value band, a fixed -40 to 40 Y range,
     * and an X axis drawn across the zero line.
     */
    public static class CryptocurrencyPortfolio extends BarFragmentBase {
        /**
         * Unlike the other tabs, this data is an instance field, so each fragment instance builds
         * its own CryptocurrencyPortfolioData.
         */
        CryptocurrencyPortfolioData data = new CryptocurrencyPortfolioData();

        @Override
        String getModuleTitle() {
            return data.getTitle();
        }

        @Override
        void configureSeries(Chart chart) {

            BarSeries series = new BarSeries();
            series.setDisplayName("Profit");
            // Only category 0 of the data is plotted.
            series.setData(new QualitativeArraySeriesDataAdapter(data.getDataByCategory(0)));
            series.setHintOptions(new SeriesHintOptions());
            series.getHintOptions().setPointTextPattern("{A}: {S} {V$#,###}%");
            series.setLegendTextPattern("Profit form {CLV}% to {CHV}%");
            BarSeriesLabel label = new BarSeriesLabel();
            label.setPosition(BarSeriesLabelPosition.OUTSIDE);
            label.setBehavior(BarSeriesLabelBehavior.CUT);
            series.setLabel(label);
            // The colorizer gets two stops. One spans the values 0 to 100 and the other spans 0 to
            // -100, so positive and negative bars take different colors.
            ValueBandPointColorizer colorizer = new ValueBandPointColorizer();
            colorizer.addColorStop(new ColorStop(0xFF67AC5B, 0, 100));
            colorizer.addColorStop(new ColorStop(0xFFFF5353, 0, -100));
            series.setPointColorizer(colorizer);
            chart.addSeries(series);

            // Fixes the Y range at -40 to 40, which puts zero in the middle; the base's
            // always-show-zero flag is still on, and zero already lies inside this range.
            NumericRange range = new NumericRange();
            range.setMax(40d);
            range.setMin(-40d);
            chart.getAxisY().setRange(range);
            chart.getAxisY().setLabelTextFormatter(new CryptocurrencyAxisLabelTextFormatter());
            // Grid lines align to steps of 15 on the percent scale, and axis labels are drawn
            // inside the plot area.
            chart.getAxisY().setGridAlignment(15.0);
            chart.getAxisY().getLabel().setPosition(AxisLabelPosition.INSIDE);

            // Anchors the X axis at value 0 of the chart's Y axis, so the category axis runs along
            // the zero line between negative and positive bars.
            AxisDisplayPositionRelative relative = new AxisDisplayPositionRelative();
            relative.setNumericPosition(0);
            relative.setRelativeAxis(chart.getAxisY());

            // The base setup creates only a Y axis, so the qualitative X axis and its label are
            // made here before the relative display position is applied.
            chart.setAxisX(new QualitativeAxisX());
            chart.getAxisX().setLabel(new AxisLabel());
            chart.getAxisX().setDisplayPosition(relative);
            chart.getLegend().setHorizontalPosition(LegendHorizontalPosition.CENTER);
            chart.getLegend().setVerticalPosition(LegendVerticalPosition.BOTTOM_OUTSIDE);
            chart.getLegend().setOrientation(LegendOrientation.LEFT_TO_RIGHT);
            chart.setRotated(true);
        }
    }

    /**
     * Range bars per data category on a month-based date axis, with a replacement Y axis and a
     * crosshair hint in place of the base defaults.
     */
    public static class RangeBarFragment extends BarFragmentBase {
        private static CrudeOilWTIBrentData data = new CrudeOilWTIBrentData();
        @Override
        String getModuleTitle() {
            return data.getTitle();
        }

        @Override
        void configureSeries(Chart chart) {

            // Index 0 gets a wider 0.6 bar, the color_range_bar_oil_series color and a label on
            // the high value only. Every other index gets a 0.4 bar, the
            // color_range_bar_gas_series color and labels on both ends. The fill is applied after
            // the branch, so both cases share one path.
            for(int i = 0; i < data.getCategoryCount(); i++) {
                RangeBarSeries series = new RangeBarSeries();
                series.setDisplayName(data.getCategoryName(i));
                series.setData(new RangeDateTimeArraySeriesDataAdapter(data.getDataByCategory(i)));

                chart.addSeries(series);
                series.setHintOptions(new SeriesHintOptions());
                series.getHintOptions().setPointTextPattern("{S}:\n Max price: {HV$0.##} \n Min price: {LV$0.##}");
                BarSeriesStyle style = new BarSeriesStyle();
                int color;
                RangeBarSeriesLabel label = new RangeBarSeriesLabel();
                if(i == 0) {
                    series.setBarWidth(0.6);
                    color = ContextCompat.getColor(getContext(), R.color.color_range_bar_oil_series);
                    label.setKind(RangeSeriesLabelKind.HIGH_VALUE_LABEL);
                } else {
                    series.setBarWidth(0.4);
                    color = ContextCompat.getColor(getContext(), R.color.color_range_bar_gas_series);
                    label.setKind(RangeSeriesLabelKind.TWO_LABELS);
                }

                // Both label kinds share one text pattern and the outside placement.
                label.setTextPattern("{V$0.##}");
                label.setPosition(RangeBarSeriesLabelPosition.OUTSIDE);
                series.setLabel(label);

                style.setFill(color);
                series.setStyle(style);
            }

            // The date axis is measured in months and opens on a fixed visible window; the
            // navigation mode set below lets the user scroll and zoom beyond it.
            DateTimeAxisX axisX = new DateTimeAxisX();
            axisX.setMeasureUnit(DateTimeMeasureUnit.MONTH);
            AxisStyle axisStyle = new AxisStyle();
            axisStyle.setMajorTickmarksVisible(true);
            // Calendar months count from zero, so month 1 is the second month and month 8 the
            // ninth. The same Calendar is reused, so dateMin must be read before the second set
            // call.
            Calendar calendar = Calendar.getInstance();
            calendar.set(2019, 1, 1);
            Date dateMin = calendar.getTime();
            calendar.set(2019, 8, 1);
            Date dateMax = calendar.getTime();
            DateTimeRange range = new DateTimeRange();
            range.setVisualMin(dateMin);
            range.setVisualMax(dateMax);
            axisX.setLabel(new AxisLabel());
            // LLLL is the date pattern for a full stand-alone month name.
            axisX.getLabel().setTextFormat("LLLL");
            axisX.setRange(range);

            // Builds a replacement Y axis instead of configuring the base one. It is fixed to 40
            // to 75 with the zero level off, so the range is not pulled down to zero.
            // chart.setAxisY below replaces the axis created in configureContent.
            NumericAxisY axisY = new NumericAxisY();
            NumericRange numericRange = new NumericRange();
            AxisStyle style = new AxisStyle();
            AxisTitle title = new AxisTitle();
            AxisLabel label = new AxisLabel();
            label.setStyle(new AxisLabelStyle());
            label.getStyle().setTextStyle(new TextStyle());
            numericRange.setMin(40D);
            numericRange.setMax(75D);
            title.setText("$/Barrel");
            axisY.setDisplayPosition(new AxisDisplayPositionNear());
            style.setMajorGridlinesVisible(true);
            axisY.setLabel(label);
            title.setAlignment(AxisTitleAlignment.OUTSIDE);
            axisY.setTitle(title);
            axisY.setStyle(style);
            axisY.setRange(numericRange);
            axisY.setAlwaysShowZeroLevel(false);

            chart.setAxisY(axisY);
            chart.setAxisX(axisX);
            chart.setAxisXNavigationMode(AxisNavigationMode.SCROLLING_AND_ZOOMING);
            chart.getLegend().setHorizontalPosition(LegendHorizontalPosition.CENTER);
            chart.getLegend().setVerticalPosition(LegendVerticalPosition.BOTTOM_OUTSIDE);
            chart.getLegend().setOrientation(LegendOrientation.LEFT_TO_RIGHT);

            // Replaces the base tooltip with a crosshair whose label is pinned to the top left;
            // the group header shows each point's date through a date pattern.
            Hint hint = new Hint();
            CrosshairHintBehavior hintBehavior = new CrosshairHintBehavior();
            StaticCrosshairLabelPosition labelPosition = new StaticCrosshairLabelPosition();
            labelPosition.setHorizontalAlignment(LabelPositionHorizontalAlignment.LEFT);
            labelPosition.setVerticalAlignment(LabelPositionVerticalAlignment.TOP);
            hintBehavior.setLabelPosition(labelPosition);
            hintBehavior.setGroupHeaderTextPattern("{A$LLLL YYYY}");
            hint.setBehavior(hintBehavior);
            chart.setHint(hint);
        }
    }

    /**
     * Side-by-side range bars per data category. Each series sits on its own Y axis with its own
     * range, side and color, and all series share one month-based X axis.
     */
    public static class SideBySideRangeBarFragment extends BarFragmentBase {
        private static CrudeOilNaturalGasData data = new CrudeOilNaturalGasData();

        @Override
        String getModuleTitle() {
            return data.getTitle();
        }

        @Override
        void configureSeries(Chart chart) {

            for(int i = 0; i < data.getCategoryCount(); i++) {
                SideBySideRangeBarSeries series = new SideBySideRangeBarSeries();
                series.setDisplayName(data.getCategoryName(i));
                series.setData(new RangeDateTimeArraySeriesDataAdapter(data.getDataByCategory(i)));

                chart.addSeries(series);
                series.setHintOptions(new SeriesHintOptions());
                series.getHintOptions().setPointTextPattern("{S}:\n Max price: {HV$0.##} \n Min price: {LV$0.##}");
                // A new Y axis, style, title and label are built for each series, so none of these
                // objects is shared between the series' axes.
                NumericAxisY axisY = new NumericAxisY();
                NumericRange range = new NumericRange();
                BarSeriesStyle style = new BarSeriesStyle();
                AxisStyle axisStyle = new AxisStyle();
                AxisTitle title = new AxisTitle();
                AxisLabel leftLabel = new AxisLabel();
                leftLabel.setStyle(new AxisLabelStyle());
                leftLabel.getStyle().setTextStyle(new TextStyle());
                RangeBarSeriesLabel label = new RangeBarSeriesLabel();
                String labelPattern;

                int color;
                // Index 0 gets a near-side axis from 50 to 65 titled $/Barrel, with major grid
                // lines and one-decimal labels. Every later index gets a far-side axis from 1 to
                // 2.5 titled $/MMBtu, with two-decimal labels.
                if (i == 0) {
                    color = ContextCompat.getColor(getContext(), R.color.color_range_bar_oil_series);
                    range.setMin(50D);
                    range.setMax(65D);
                    title.setText("$/Barrel");
                    axisY.setDisplayPosition(new AxisDisplayPositionNear());
                    axisStyle.setMajorGridlinesVisible(true);

                    labelPattern = "{V$0.#}";
                } else {
                    color = ContextCompat.getColor(getContext(), R.color.color_range_bar_gas_series);
                    range.setMin(1D);
                    range.setMax(2.5D);
                    title.setText("$/MMBtu");
                    axisY.setDisplayPosition(new AxisDisplayPositionFar());
                    labelPattern = "{V$0.##}";
                }

                // Axis label text uses the series color, so each axis can be matched to its bars.
                leftLabel.getStyle().getTextStyle().setColor(color);
                axisY.setLabel(leftLabel);

                title.setAlignment(AxisTitleAlignment.OUTSIDE);
                axisY.setTitle(title);
                axisY.setStyle(axisStyle);
                axisStyle.setLineColor(color);

                label.setTextPattern(labelPattern);
                label.setKind(RangeSeriesLabelKind.TWO_LABELS);
                label.setPosition(RangeBarSeriesLabelPosition.OUTSIDE);

                axisY.setRange(range);
                // The zero level is off so narrow ranges, such as 1 to 2.5, are not stretched down
                // to zero.
                axisY.setAlwaysShowZeroLevel(false);

                // Binding the axis to the series rather than the chart gives each series its own
                // scale; the chart-level Y axis from configureContent is not replaced here.
                series.setAxisY(axisY);
                series.setLabel(label);

                style.setFill(color);
                series.setStyle(style);
            }

            DateTimeAxisX axisX = new DateTimeAxisX();
            axisX.setMeasureUnit(DateTimeMeasureUnit.MONTH);
            AxisStyle axisStyle = new AxisStyle();
            axisStyle.setMajorTickmarksVisible(true);
            Calendar calendar = Calendar.getInstance();
            // Months are zero-based again: the window runs from the first of the second month to
            // the first of the seventh, shorter than in RangeBarFragment.
            calendar.set(2019, 1, 1);
            Date dateMin = calendar.getTime();
            calendar.set(2019, 6, 1);
            Date dateMax = calendar.getTime();
            DateTimeRange range = new DateTimeRange();
            range.setVisualMin(dateMin);
            range.setVisualMax(dateMax);
            axisX.setRange(range);
            axisX.setLabel(new AxisLabel());
            axisX.getLabel().setTextFormat("LLLL");

            chart.setAxisX(axisX);
            // Scrolling and zooming let the user move past the initial visual window on the date
            // axis.
            chart.setAxisXNavigationMode(AxisNavigationMode.SCROLLING_AND_ZOOMING);
            chart.getLegend().setHorizontalPosition(LegendHorizontalPosition.CENTER);
            chart.getLegend().setVerticalPosition(LegendVerticalPosition.BOTTOM_OUTSIDE);
            chart.getLegend().setOrientation(LegendOrientation.LEFT_TO_RIGHT);

            // Uses the same top-left crosshair hint as RangeBarFragment, replacing the base
            // tooltip.
            Hint hint = new Hint();
            CrosshairHintBehavior hintBehavior = new CrosshairHintBehavior();
            StaticCrosshairLabelPosition labelPosition = new StaticCrosshairLabelPosition();
            labelPosition.setHorizontalAlignment(LabelPositionHorizontalAlignment.LEFT);
            labelPosition.setVerticalAlignment(LabelPositionVerticalAlignment.TOP);
            hintBehavior.setLabelPosition(labelPosition);
            hintBehavior.setGroupHeaderTextPattern("{A$LLLL YYYY}");
            hint.setBehavior(hintBehavior);
            chart.setHint(hint);
        }
    }
}
