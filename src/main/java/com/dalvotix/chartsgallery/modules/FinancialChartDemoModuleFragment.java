/*
 * Shows one stock data set as a financial chart in two tabs, candlestick and stock, which share
 * all chart setup through FinancialFragmentBase and differ only in the series each creates. The
 * price and volume adapters are parsed from app resources on first demand and kept in static
 * fields, so both tabs and later instances reuse them. configureContent builds the whole chart
 * once per child fragment instance: the main price series, two indicators computed from it, a
 * volume bar series on its own Y axis, a date X axis, a legend, navigation settings and a
 * crosshair hint.
 */
package com.dalvotix.chartsgallery.modules;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalvotix.chartsgallery.DXDemoApplication;
import com.dalvotix.chartsgallery.R;
import com.dalvotix.chartsgallery.utils.CalculatedSeriesDataAdapter;
import com.dalvotix.chartsgallery.utils.FinancialArraySeriesDataAdapter;
import com.dalvotix.chartsgallery.utils.GoogleStockXmlParser;
import com.dalvotix.chartsgallery.utils.LoadingDrawable;
import com.dalvotix.chartsgallery.utils.SimpleDateTimeSeriesDataAdapter;
import com.dalvotix.chartsgallery.utils.SimpleViewPager;
import com.dalvotix.dxcharts.AutoRangeMode;
import com.dalvotix.dxcharts.AxisDisplayPositionFar;
import com.dalvotix.dxcharts.AxisDisplayPositionNear;
import com.dalvotix.dxcharts.AxisLabel;
import com.dalvotix.dxcharts.AxisLabelEngineeringNotation;
import com.dalvotix.dxcharts.AxisLabelPosition;
import com.dalvotix.dxcharts.AxisLayout;
import com.dalvotix.dxcharts.AxisNavigationMode;
import com.dalvotix.dxcharts.AxisStyle;
import com.dalvotix.dxcharts.BarSeries;
import com.dalvotix.dxcharts.BarSeriesStyle;
import com.dalvotix.dxcharts.BollingerBandsIndicator;
import com.dalvotix.dxcharts.BollingerBandsIndicatorStyle;
import com.dalvotix.dxcharts.CandleStickSeries;
import com.dalvotix.dxcharts.Chart;
import com.dalvotix.dxcharts.CrosshairHintBehavior;
import com.dalvotix.dxcharts.DateTimeAxisX;
import com.dalvotix.dxcharts.DateTimeMeasureUnit;
import com.dalvotix.dxcharts.DateTimeRange;
import com.dalvotix.dxcharts.FinancialSeries;
import com.dalvotix.dxcharts.Hint;
import com.dalvotix.dxcharts.HintStyle;
import com.dalvotix.dxcharts.Legend;
import com.dalvotix.dxcharts.LegendHorizontalPosition;
import com.dalvotix.dxcharts.LegendVerticalPosition;
import com.dalvotix.dxcharts.LineIndicatorStyle;
import com.dalvotix.dxcharts.MovingAverageIndicator;
import com.dalvotix.dxcharts.NumericAxisY;
import com.dalvotix.dxcharts.SelectionMode;
import com.dalvotix.dxcharts.SeriesCrosshairOptions;
import com.dalvotix.dxcharts.StockSeries;
import com.dalvotix.dxcharts.TextStyle;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FinancialChartDemoModuleFragment extends DXDemoModulePagesFragment {

    /**
     * The array order sets the tab order and must match the icon cases in getTabsImageID: index 0
     * is candlestick, index 1 is stock.
     */
    private Class[] fragments = { CandleStickFragment.class, StockFragment.class };

    /**
     * Shared by all instances; it stays null until getData parses successfully.
     */
    private static FinancialArraySeriesDataAdapter data;
    /**
     * Filled only together with data inside getData, so code must call getData before reading it.
     */
    private static SimpleDateTimeSeriesDataAdapter volumeData;
    /**
     * Point counts for the Bollinger Bands and moving-average indicators; they also appear in the
     * display names, e.g. "SMA 50".
     */
    private static final int INDICATOR_WINDOW_SIZE_1 = 10;
    private static final int INDICATOR_WINDOW_SIZE_2 = 50;

    @Override
    Class[] getFragments() {
        return fragments;
    }

    @Override
    int getTabsImageID(int tabNumber) {
        switch (tabNumber) {
            case 0:
                return R.drawable.ic_tab_candle_stick;
            case 1:
                return R.drawable.ic_tab_stock;
            default:
                // Any other index falls back to the module's main icon.
                return new FinancialDemoModuleInfo().getIconID();
        }
    }

    @Override
    void onFirstCreateFragmentView(View view) {
        super.onFirstCreateFragmentView(view);
        SimpleViewPager pager = view.findViewById(R.id.pager_content);
        // The base class has already created and wired the pager; this only passes false to its
        // setTouchChangingTab option.
        pager.setTouchChangingTab(false);
    }

    /**
     * Parses the stock XML from resources on the first call and caches both adapters. If parsing
     * throws, the exception is logged and swallowed, data stays null and null is returned, and the
     * next call tries again.
     */
    private static FinancialArraySeriesDataAdapter getData(Resources resources) {
        if (data == null) {
            try {
                GoogleStockXmlParser parser = new GoogleStockXmlParser();
                GoogleStockXmlParser.GoogleStockDataTable dataTable = parser.parse(resources);
                // Both adapters are built from the same parsed table.
                data = new FinancialArraySeriesDataAdapter(dataTable.getValues());
                volumeData = new SimpleDateTimeSeriesDataAdapter(dataTable.getVolume());
            }
            catch (Exception ex) {
                Log.d("FC_DM error", "Parsing exception in GoogleStockXmlParser", ex);
            }
        }
        return data;
    }


    /**
     * Candlestick tab: all setup comes from the base class, and only the series type differs.
     */
    public static class CandleStickFragment extends FinancialFragmentBase {
        @Override
        FinancialSeries createSeries() {
            return new CandleStickSeries();
        }
    }

    /**
     * Stock tab, identical to the candlestick tab except for the series it creates.
     */
    public static class StockFragment extends FinancialFragmentBase {
        @Override
        FinancialSeries createSeries() {
            return new StockSeries();
        }
    }

    /**
     * Shared content for both tabs; subclasses supply the main series through createSeries, which
     * configureContent calls once.
     */
    public static abstract class FinancialFragmentBase extends ChildFragmentBase {

        @Override
        int getFragmentContentLayoutID() {
            return R.layout.layout_financial_module_base;
        }

        @Override
        void configureContent(View view) {
            TextView label = view.findViewById(R.id.detail_title_text_view);
            label.setText("Stock Prices");

            Locale locale = Locale.getDefault();
            // The cast relies on the default locale's short date format being a SimpleDateFormat.
            // Its pattern string is reused for the X axis labels and the hint group header, so
            // both show dates the same way.
            SimpleDateFormat format = (SimpleDateFormat)DateFormat.getDateInstance(DateFormat.SHORT, locale);
            String axisXScaleDateFormat = format.toPattern();

            // Only year, month and day are set, so both bounds keep the current time of day from
            // getInstance.
            Calendar calendar = Calendar.getInstance();
            calendar.set(2020, Calendar.APRIL, 7);
            Date minDate = calendar.getTime();
            calendar.set(2020, Calendar.JULY, 7);
            Date maxDate = calendar.getTime();
            // Only visual bounds are set here; no whole-range limits are given.
            DateTimeRange range = new DateTimeRange();
            range.setVisualMin(minDate);
            range.setVisualMax(maxDate);

            //hint style
            TextStyle hintTextStyle = new TextStyle();
            // Monospace text keeps the space-padded labels in the hint patterns aligned in
            // columns.
            hintTextStyle.setTypeface(Typeface.MONOSPACE);
            HintStyle hintStyle = new HintStyle();
            hintStyle.setTextStyle(hintTextStyle);

            //chart
            Chart chart = view.findViewById(R.id.chart);
            // The theme follows the application's night mode flag, read when the content is built.
            chart.setTheme(DXDemoApplication.getInstance().getNightModeEnabled() ? R.style.ChartTheme_Dark : R.style.ChartTheme_Light);
            chart.setLoadingDrawable(new LoadingDrawable(getContext()));

            //main series
            FinancialSeries series = createSeries();
            series.setDisplayName("Google Inc.");
            series.setVisibleInLegend(false);

            //data source
            series.setData(FinancialChartDemoModuleFragment.getData(getResources()));

            //crosshair hints
            series.setHintOptions(new SeriesCrosshairOptions());
            series.getHintOptions().setPointTextPattern("High:   ${H$###.##}\nOpen:   ${O$###.##}\nLow:    ${L$###.##}\nClose:  ${C$###.##}");
            // The main series is added first; the indicators below read their points from it
            // through CalculatedSeriesDataAdapter.
            chart.addSeries(series);

            //indicators
            BollingerBandsIndicator bollingerBandsIndicator1 = new BollingerBandsIndicator();
            bollingerBandsIndicator1.setPointsCount(INDICATOR_WINDOW_SIZE_1);
            bollingerBandsIndicator1.setStandardDeviationMultiplier(1.5);
            bollingerBandsIndicator1.setDisplayName("Bollinger Bands " + INDICATOR_WINDOW_SIZE_1);
            // Computed from the main series rather than from the raw adapter, so it follows
            // whatever that series holds.
            bollingerBandsIndicator1.setData(new CalculatedSeriesDataAdapter(series));
            bollingerBandsIndicator1.setStyle(new BollingerBandsIndicatorStyle());
            // The middle, upper and lower lines all share one color and thickness.
            bollingerBandsIndicator1.getStyle().setStroke(ContextCompat.getColor(getContext(), R.color.color_financial_module_indicator1));
            bollingerBandsIndicator1.getStyle().setStrokeThickness(getResources().getDimension(R.dimen.financial_module_indicator_thickness));
            bollingerBandsIndicator1.getStyle().setUpperStroke(ContextCompat.getColor(getContext(), R.color.color_financial_module_indicator1));
            bollingerBandsIndicator1.getStyle().setUpperStrokeThickness(getResources().getDimension(R.dimen.financial_module_indicator_thickness));
            bollingerBandsIndicator1.getStyle().setLowerStroke(ContextCompat.getColor(getContext(), R.color.color_financial_module_indicator1));
            bollingerBandsIndicator1.getStyle().setLowerStrokeThickness(getResources().getDimension(R.dimen.financial_module_indicator_thickness));
            bollingerBandsIndicator1.setHintOptions(new SeriesCrosshairOptions());
            // getHintOptions returns a more general type, so the next two lines cast to reach the
            // axis line and label switches, and both are turned off for this indicator.
            bollingerBandsIndicator1.getHintOptions().setPointTextPattern("{S}: \nUpper:  ${UV$###.##}\nValue:  ${V$###.##}\nLower:  ${LV$###.##}");
            ((SeriesCrosshairOptions)bollingerBandsIndicator1.getHintOptions()).setAxisLineVisible(false);
            ((SeriesCrosshairOptions)bollingerBandsIndicator1.getHintOptions()).setAxisLabelVisible(false);
            chart.addSeries(bollingerBandsIndicator1);

            MovingAverageIndicator movingAverageIndicator2 = new MovingAverageIndicator();
            movingAverageIndicator2.setPointsCount(INDICATOR_WINDOW_SIZE_2);
            movingAverageIndicator2.setDisplayName("SMA " + INDICATOR_WINDOW_SIZE_2);
            // Like the bands, this indicator is computed from the main series, but with a wider
            // 50-point window.
            movingAverageIndicator2.setData(new CalculatedSeriesDataAdapter(series));
            movingAverageIndicator2.setStyle(new LineIndicatorStyle());
            movingAverageIndicator2.getStyle().setStroke(ContextCompat.getColor(getContext(), R.color.color_financial_module_indicator2));
            movingAverageIndicator2.getStyle().setStrokeThickness(getResources().getDimension(R.dimen.financial_module_indicator_thickness));
            movingAverageIndicator2.setHintOptions(new SeriesCrosshairOptions());
            movingAverageIndicator2.getHintOptions().setPointTextPattern("{S}: ${V$###.##}");
            ((SeriesCrosshairOptions)movingAverageIndicator2.getHintOptions()).setAxisLineVisible(false);
            ((SeriesCrosshairOptions)movingAverageIndicator2.getHintOptions()).setAxisLabelVisible(false);
            chart.addSeries(movingAverageIndicator2);

            //volume series
            BarSeries volumeSeries = new BarSeries();
            // volumeData is non-null here only if the earlier getData call parsed successfully.
            volumeSeries.setData(FinancialChartDemoModuleFragment.volumeData);
            volumeSeries.setDisplayName("Volume");
            volumeSeries.setHintOptions(new SeriesCrosshairOptions());
            // Volume is shown with thousands separators and no decimals.
            volumeSeries.getHintOptions().setPointTextPattern("${V$#,###}");
            volumeSeries.setStyle(new BarSeriesStyle());
            volumeSeries.getStyle().setFill(Color.parseColor("#ff2196F3"));
            chart.addSeries(volumeSeries);

            //volume axis y
            NumericAxisY volumeAxisY = new NumericAxisY();
            volumeAxisY.setLabel(new AxisLabel());
            volumeAxisY.getLabel().setPosition(AxisLabelPosition.INSIDE);
            volumeAxisY.getLabel().setTextFormat("$#");
            // Engineering notation shortens the large volume labels.
            volumeAxisY.setLabelValueNotation(new AxisLabelEngineeringNotation());
            volumeAxisY.setLayout(new AxisLayout());
            volumeAxisY.getLayout().setAnchor1(0);
            volumeAxisY.getLayout().setAnchor2(0.25);
            volumeAxisY.setGridAlignment(3000000);
            volumeAxisY.setDisplayPosition(new AxisDisplayPositionNear());
            volumeAxisY.setStyle(new AxisStyle());
            volumeAxisY.getStyle().setLineColor(Color.parseColor("#8f2196F3"));
            volumeAxisY.getStyle().setMajorGridlinesColor(Color.parseColor("#8f2196F3"));
            volumeAxisY.getStyle().setMajorGridlinesVisible(true);
            // Attached to the volume series only; the chart-level axis set below serves the other
            // series.
            volumeSeries.setAxisY(volumeAxisY);

            //main axis y
            NumericAxisY mainAxisY = new NumericAxisY();
            mainAxisY.setLabel(new AxisLabel());
            mainAxisY.getLabel().setPosition(AxisLabelPosition.INSIDE);
            mainAxisY.setDisplayPosition(new AxisDisplayPositionFar());
            mainAxisY.getLabel().setTextFormat("$#");
            mainAxisY.setAlwaysShowZeroLevel(false);
            mainAxisY.setAutoRangeMode(AutoRangeMode.VISIBLE_VALUES);
            chart.setAxisY(mainAxisY);

            //axis x
            DateTimeAxisX axisX = new DateTimeAxisX();
            // Day units with empty ranges hidden, so stretches without data points are left out of
            // the axis.
            axisX.setMeasureUnit(DateTimeMeasureUnit.DAY);
            axisX.setRange(range);
            axisX.setLabel(new AxisLabel());
            // Labels use the locale's short date pattern found above.
            axisX.getLabel().setTextFormat(axisXScaleDateFormat);
            axisX.setEmptyRangesVisible(false);
            chart.setAxisX(axisX);

            //legend
            Legend legend = new Legend();
            legend.setHorizontalPosition(LegendHorizontalPosition.LEFT);
            legend.setVerticalPosition(LegendVerticalPosition.TOP);
            chart.setLegend(legend);

            //interaction
            chart.setAxisXNavigationMode(AxisNavigationMode.SCROLLING_AND_ZOOMING);
            chart.setScrollIndicatorsEnabled(false);
            chart.setSelectionMode(SelectionMode.NONE);

            //hint
            CrosshairHintBehavior hintBehaviour = new CrosshairHintBehavior();
            // Four matches the series added to this chart: price, Bollinger Bands, moving average
            // and volume.
            hintBehaviour.setMaxSeriesCount(4);
            // The header pattern embeds the same locale date pattern as the X axis labels, e.g.
            // M/d/yy under a US locale.
            hintBehaviour.setGroupHeaderTextPattern("{A$" + axisXScaleDateFormat + "}");
            Hint hint = new Hint();
            hint.setStyle(hintStyle);
            hint.setBehavior(hintBehaviour);
            chart.setHint(hint);
        }

        /**
         * Called once per child instance from configureContent; each call must return a new
         * series, since that series is added to the fragment's own chart.
         */
        abstract FinancialSeries createSeries();
    }
}
