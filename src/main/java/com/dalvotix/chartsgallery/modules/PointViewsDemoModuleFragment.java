/*
 * Builds a two-tab page of scatter charts over dated data. The first tab plots per-category
 * readings in °C as point series, with a horizontal line at each category's average. The second
 * tab plots weighted points as bubbles, and selecting one shows a hint whose text comes from the
 * data set. PointFragmentBase.configureContent sets title and theme, installs a date-time X axis
 * and a numeric Y axis with labels, calls configureSeries, and finally attaches a tooltip hint.
 * The subclasses depend on that order, because they cast and format the axes the base has just
 * installed.
 */
package com.dalvotix.chartsgallery.modules;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalvotix.chartsgallery.DXDemoApplication;
import com.dalvotix.chartsgallery.R;
import com.dalvotix.chartsgallery.utils.HighestGrossingFilmsByYearData;
import com.dalvotix.chartsgallery.utils.LoadingDrawable;
import com.dalvotix.chartsgallery.utils.LondonWeatherData;
import com.dalvotix.chartsgallery.utils.SimpleDateTimeSeriesDataAdapter;
import com.dalvotix.chartsgallery.utils.SimpleWeightedDateTimeSeriesDataAdapter;
import com.dalvotix.dxcharts.AxisLabel;
import com.dalvotix.dxcharts.AxisTitle;
import com.dalvotix.dxcharts.BubbleSeries;
import com.dalvotix.dxcharts.BubbleSeriesLabel;
import com.dalvotix.dxcharts.BubbleSeriesLabelPosition;
import com.dalvotix.dxcharts.Chart;
import com.dalvotix.dxcharts.ChartStyle;
import com.dalvotix.dxcharts.ColorEachPointColorizer;
import com.dalvotix.dxcharts.ConstantLineStyle;
import com.dalvotix.dxcharts.ConstantLineTitle;
import com.dalvotix.dxcharts.DateTimeAxisX;
import com.dalvotix.dxcharts.DateTimeMeasureUnit;
import com.dalvotix.dxcharts.Hint;
import com.dalvotix.dxcharts.Legend;
import com.dalvotix.dxcharts.NumericAxisY;
import com.dalvotix.dxcharts.NumericConstantLine;
import com.dalvotix.dxcharts.NumericRange;
import com.dalvotix.dxcharts.PointSeries;
import com.dalvotix.dxcharts.SelectionChangedInfo;
import com.dalvotix.dxcharts.SelectionChangedListener;
import com.dalvotix.dxcharts.Series;
import com.dalvotix.dxcharts.SeriesHintOptions;
import com.dalvotix.dxcharts.SeriesPointInfo;
import com.dalvotix.dxcharts.TooltipHintBehavior;

public class PointViewsDemoModuleFragment extends DXDemoModulePagesFragment {

     /**
      * Template for one tab: subclasses supply the title and series; the base supplies theme, axes
      * and hint.
      */
     public static abstract class PointFragmentBase extends DXDemoModulePagesFragment.ChildFragmentBase {

        @Override
        int getFragmentContentLayoutID() {
            return R.layout.layout_module_base;
        }

        abstract String getModuleTitle();
        abstract void configureSeries(Chart chart);

        @Override
        void configureContent(View rootView) {
            TextView textView = rootView.findViewById(R.id.detail_title_text_view);
            textView.setText(getModuleTitle());
            Chart chart = rootView.findViewById(R.id.chart);

            int chartTheme = DXDemoApplication.getInstance().getNightModeEnabled() ?
                    R.style.ChartTheme_Dark : R.style.ChartTheme_Light;

            chart.setTheme(chartTheme);
            chart.setLoadingDrawable(new LoadingDrawable(getContext()));

            // Both axes and their labels exist before configureSeries runs. The subclasses cast
            // getAxisX() to DateTimeAxisX and set label formats, which only works on the axes
            // installed here.
            chart.setAxisX(new DateTimeAxisX());
            chart.getAxisX().setLabel(new AxisLabel());

            chart.setAxisY(new NumericAxisY());
            chart.getAxisY().setLabel(new AxisLabel());

            configureSeries(chart);

            // Both tabs share this tooltip-style hint; the text shown per series comes from each
            // series' hint options.
            Hint hint = new Hint();
            TooltipHintBehavior hintBehavior = new TooltipHintBehavior();
            hint.setBehavior(hintBehavior);

            chart.setHint(hint);
        }
    }

    public static class PointFragment extends PointFragmentBase {

        /**
         * A single data instance, created with the fragment, supplies both the title and every
         * series.
         */
        private LondonWeatherData data = new LondonWeatherData();

        @Override
        String getModuleTitle() {
            return data.getTitle();
        }

        @Override
        void configureSeries(final Chart chart) {

            // One point series per category, each with its own adapter over that category's dated
            // values. The category name becomes its display name.
            for (int i = 0; i < data.getCategoryCount(); i++) {
                PointSeries pointSeries = new PointSeries();
                pointSeries.setData(new SimpleDateTimeSeriesDataAdapter(data.getDataByCategory(i)));
                chart.addSeries(pointSeries);

                pointSeries.setDisplayName(data.getCategoryName(i));

                SeriesHintOptions seriesHintOptions = new SeriesHintOptions();
                seriesHintOptions.setPointTextPattern("{A$LLLL}: {V}°C");
                pointSeries.setHintOptions(seriesHintOptions);
            }

            DateTimeAxisX axisX = (DateTimeAxisX) chart.getAxisX();
            // Month units with spacing 2 put gridlines on every second month.
            axisX.setMeasureUnit(DateTimeMeasureUnit.MONTH);
            axisX.setGridAlignment(DateTimeMeasureUnit.MONTH);
            axisX.setGridSpacing(2);
            axisX.getLabel().setTextFormat("LLLL");

            NumericAxisY axisY = chart.getAxisY();
            // A new range is installed so that the side margin can be set on it.
            axisY.setRange(new NumericRange());
            axisY.getRange().setSideMargin(3);
            chart.getAxisY().getLabel().setTextFormat("#°C");

            chart.setLegend(new Legend());

            // Adds one constant line per category at its average, truncated toward zero by the int
            // cast: 12.8 gives 12 and -0.6 gives 0. The title shows the same truncated number, for
            // example "<description>: 12°C".
            for (int i = 0; i < data.getCategoryCount(); i++) {
                int value = (int) data.getAverageValueByCategory(i);
                NumericConstantLine constantLine = new NumericConstantLine(value);
                ConstantLineTitle constantLineTitle = new ConstantLineTitle(data.getAverageDescriptionByCategory(i) + ": " + value + "°C");
                constantLine.setTitle(constantLineTitle);
                // Drawn behind the series and kept out of the legend.
                constantLine.setShowBehind(true);
                constantLine.setVisibleInLegend(false);
                axisY.addConstantLine(constantLine);
            }

            ConstantLineStyle style = new ConstantLineStyle();
            style.setStroke(ContextCompat.getColor(getContext(), R.color.color_point_module_constant_line));
            // Index 1 is the line added for the second category in the loop above, so this needs
            // at least two categories. Only that line gets the custom stroke colour.
            axisY.getConstantLines()[1].setStyle(style);
        }
    }

    public static class BubbleFragment extends PointFragmentBase {

        private HighestGrossingFilmsByYearData data = new HighestGrossingFilmsByYearData();

        @Override
        String getModuleTitle() {
            return data.getTitle();
        }

        @Override
        void configureSeries(final Chart chart) {

            // One bubble series per category, each over a weighted date-time adapter for that
            // category's data.
            for (int i = 0; i < data.getCategoryCount(); i++) {
                BubbleSeries bubbleSeries = new BubbleSeries();
                bubbleSeries.setData(new SimpleWeightedDateTimeSeriesDataAdapter(data.getDataByCategory(i)));
                chart.addSeries(bubbleSeries);

                bubbleSeries.setDisplayName(data.getCategoryName(i));
                // Colours each point separately instead of giving the whole series one colour.
                bubbleSeries.setPointColorizer(new ColorEachPointColorizer());

                BubbleSeriesLabel label = new BubbleSeriesLabel();
                bubbleSeries.setLabel(label);

                // Labels sit outside each bubble and are rotated 90 degrees.
                bubbleSeries.getLabel().setPosition(BubbleSeriesLabelPosition.OUTSIDE);
                bubbleSeries.getLabel().setTextPattern("{W$$#.##B}");
                bubbleSeries.getLabel().setAngle(90.0f);
            }

            DateTimeAxisX axisX = (DateTimeAxisX) chart.getAxisX();
            // Year units with spacing 2 put gridlines on every second year, labelled with
            // four-digit years.
            axisX.setMeasureUnit(DateTimeMeasureUnit.YEAR);
            axisX.setGridAlignment(DateTimeMeasureUnit.YEAR);
            axisX.setGridSpacing(2);
            axisX.getLabel().setTextFormat("yyyy");

            chart.getAxisY().setTitle(new AxisTitle("Production Budget, Millions of Dollars"));
            // The Y range is not forced to include zero.
            chart.getAxisY().setAlwaysShowZeroLevel(false);

            chart.setStyle(new ChartStyle());
            // Installs a fresh chart style carrying the extended palette from resources.
            chart.getStyle().setPalette(getResources().getIntArray(R.array.chart_palette_extended));

            // On each selection change, rebuilds the hint text for the selected point and shows
            // it. Nothing happens when getSelectedInfo or its index array is null.
            chart.setSelectionChangedListener(new SelectionChangedListener() {
                @Override
                public void onSelectionChanged(SelectionChangedInfo info) {
                    SeriesPointInfo spi = info.getSelectedInfo();
                    if (spi != null) {
                        int[] indexes = spi.getDataPointIndices();
                        if (indexes != null) {
                            // An empty index array falls back to point 0.
                            int pointIndex = 0;
                            if (indexes.length > 0)
                                pointIndex = indexes[0];
                            // The hint options are replaced on the first series and the hint is
                            // shown for series 0, whichever series was selected. pointIndex feeds
                            // both getFilm and showHint, so both must index points the same way.
                            // The getFilm text is concatenated in as plain text; the braced parts
                            // stay chart placeholders.
                            Series series = chart.getSeries()[0];
                            SeriesHintOptions options = new SeriesHintOptions();
                            options.setPointTextPattern(data.getFilm(pointIndex) + "\nProduction budget: {V$$#M}\nWordwide grosses: {W$$#.##B}");
                            series.setHintOptions(options);
                            chart.showHint(0, pointIndex);
                        }
                    }
                }
            });
        }
    }

    /**
     * PointFragment is index 0 and BubbleFragment index 1, the indices getTabsImageID maps to its
     * icons.
     */
    private Class[] fragments = {PointFragment.class, BubbleFragment.class};

    @Override
    Class[] getFragments() {
        return fragments;
    }

    @Override
    @SuppressWarnings("all")
    int getTabsImageID(int index) {
        // Indices past 1 fall back to the module's main icon from a new PointViewsDemoModuleInfo.
        switch (index) {
            case 0:
                return R.drawable.ic_tab_point;
            case 1:
                return R.drawable.ic_tab_bubble;
            default:
                return new PointViewsDemoModuleInfo().getIconID();
        }
    }
}
