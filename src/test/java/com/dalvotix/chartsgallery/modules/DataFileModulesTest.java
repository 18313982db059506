/*
 * Checks the gallery modules whose charts come from bundled data files: the colorizer pages, the
 * logarithmic headphone chart, the financial tabs and the stock XML parser. Each test opens a
 * module through Screens the way a user does, reaches its pages or chart, and compares the series,
 * axes, strips, hints and legends that Probe reads back against values known from the data. Some
 * expected values are recomputed in the test from the same data, such as the Bollinger band and
 * the spectrum colours.
 */
package com.dalvotix.chartsgallery.modules;

import static com.dalvotix.chartsgallery.Screens.chart;
import static com.dalvotix.chartsgallery.Screens.idle;
import static com.dalvotix.chartsgallery.Screens.module;
import static com.dalvotix.chartsgallery.Screens.open;
import static com.dalvotix.chartsgallery.Screens.page;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.util.Pair;
import android.view.MotionEvent;

import com.dalvotix.chartsgallery.DetailActivity;
import com.dalvotix.chartsgallery.R;
import com.dalvotix.chartsgallery.utils.GoogleStockXmlParser;
import com.dalvotix.chartsgallery.utils.SimpleViewPager;
import com.dalvotix.dxcharts.AxisLabelTextFormatter;
import com.dalvotix.dxcharts.BollingerBandsIndicator;
import com.dalvotix.dxcharts.CandleStickSeries;
import com.dalvotix.dxcharts.Chart;
import com.dalvotix.dxcharts.MovingAverageIndicator;
import com.dalvotix.dxcharts.NumericAxisY;
import com.dalvotix.dxcharts.NumericStrip;
import com.dalvotix.dxcharts.Probe;
import com.dalvotix.dxcharts.Series;
import com.dalvotix.dxcharts.StockSeries;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DataFileModulesTest {

    @Test
    public void colorizerPagesColourTheirPoints() {
        // Module 0 has four pages, read in turn below as bubbles, bars, the light spectrum and the
        // temperature surface.
        DetailActivity detail = open(0);
        Chart bubbles = chart(page(detail, 0));
        Series countries = bubbles.getSeries()[0];
        // 20 countries; the first bubble's weight is its population, 40.412e6, checked to within
        // 1.
        assertEquals(20, Probe.count(countries));
        assertEquals(40.412e6, Probe.weights(countries)[0], 1);
        // HPI 54.055 (Argentina) lies in the 54-64 band, 34.518 (Russia) in 30-38.
        assertEquals(-865154725, Probe.colors(countries)[0]);
        assertEquals(-855724755, Probe.colors(countries)[12]);
        // An ACTION_UP at x = 1, y = 10, near the left edge, selects point 0. Its hint starts with
        // the country, GDP and population, with 40.412e6 shown as 40.41M.
        bubbles.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 10, 0));
        assertEquals(0, Probe.hintPoint(bubbles));
        assertTrue(Probe.hintPattern(countries).startsWith("Argentina\nGDP per capita: 16012$\nPopulation: 40.41M"));

        Chart bars = chart(page(detail, 1));
        assertEquals(-1213135, Probe.colors(bars.getSeries()[0])[0]);
        // The legend lists five groups in alphabetical order.
        assertEquals(Arrays.asList("Africa", "America", "Asia", "Australia", "Europe"), Probe.legend(bars));

        // An unattached instance is made only to call waveLengthToColor, so every expected colour
        // comes from the same function the page uses.
        ColorizerDemoModuleFragment.LightSpectorFrament light = new ColorizerDemoModuleFragment.LightSpectorFrament();
        Chart spectrum = chart(page(detail, 2));
        Series area = spectrum.getSeries()[0];
        // 124 spectrum points; each point's colour must equal waveLengthToColor of its own
        // argument.
        assertEquals(124, Probe.count(area));
        assertEquals(383, Probe.arguments(area)[1], 0);
        for (int i = 0; i < Probe.count(area); i++)
            assertEquals(light.waveLengthToColor(Probe.arguments(area)[i]), Probe.colors(area)[i]);
        assertEquals(Arrays.asList("400 nm", "440 nm", "480 nm", "540 nm", "580 nm", "610 nm", "650 nm"), Probe.legend(spectrum));
        // Two spot checks of the mapping: 465 gives opaque 0xFF0092FF and 800 gives opaque black.
        assertEquals(0xFF0092FF, light.waveLengthToColor(465));
        assertEquals(0xFF000000, light.waveLengthToColor(800));

        Chart temperature = chart(page(detail, 3));
        Series surface = temperature.getSeries()[0];
        // All 60 values lie in 30..90, the span the four strips cover, from the first strip's low
        // to the last strip's high.
        assertEquals(60, Probe.count(surface));
        for (int i = 0; i < 60; i++)
            assertTrue(Probe.values(surface)[i] >= 30 && Probe.values(surface)[i] <= 90);
        List<NumericStrip> strips = Probe.strips(temperature.getAxisY());
        assertEquals(4, strips.size());
        assertEquals(30, Probe.limits(strips.get(0))[0], 0);
        assertEquals(90, Probe.limits(strips.get(3))[1], 0);
        assertEquals(53, Probe.value(temperature.getAxisY().getConstantLines()[0]), 0);
    }

    @Test
    public void logarithmicModuleReadsTwoHeadphonesOnLogarithmicAxes() {
        // Module 2 has no pager, so the chart sits directly in the module fragment's view.
        Chart chart = chart(module(open(2)).getView());
        Series[] series = chart.getSeries();
        assertEquals(4, series.length);
        assertEquals("Headphones 2 100 dB SPL", series[3].getDisplayName());
        // Series 0 and 2 each hold 31 points, and series 2 starts at argument 20.
        assertEquals(31, Probe.count(series[0]));
        assertEquals(31, Probe.count(series[2]));
        assertEquals(20, Probe.arguments(series[2])[0], 0);
        assertTrue(Probe.values(series[1])[0] > Probe.values(series[0])[0]);
        NumericAxisY axisY = chart.getAxisY();
        // Both axes must be logarithmic.
        assertTrue(Probe.logarithmic(axisY) && Probe.logarithmic(chart.getAxisX()));
        AxisLabelTextFormatter formatter = Probe.formatter(axisY);
        // These two cases pin the label text on both sides of 1: 0.047 becomes "0.05 %" and 12.7
        // becomes "12 %".
        assertEquals("0.05 %", formatter.format(0.047));
        assertEquals("12 %", formatter.format(12.7));
        assertEquals(2, Probe.formatted(axisY).length);
    }

    @Test
    public void financialTabsShowPricesIndicatorsAndVolume() {
        // Module 4: page 0 holds the candlestick chart, and page 1, checked later, holds a stock
        // series.
        DetailActivity detail = open(4);
        Chart candles = chart(page(detail, 0));
        Series[] series = candles.getSeries();
        assertTrue(series[0] instanceof CandleStickSeries);
        int rows = Probe.count(series[0]);
        assertEquals(152, rows);
        double[] dates = Probe.arguments(series[0]);
        // Rows must run oldest first, so the first date is earlier than the last.
        assertTrue(dates[0] < dates[rows - 1]);

        BollingerBandsIndicator bands = (BollingerBandsIndicator) series[1];
        double[] close = Probe.values(series[0]);
        // Recomputes the first Bollinger point from the first 10 closes: their mean, and the
        // population deviation (divided by 10, not 9) times 1.5 for the upper and lower bands.
        double mean = 0, squares = 0;
        for (int i = 0; i < 10; i++)
            mean += close[i] / 10;
        for (int i = 0; i < 10; i++)
            squares += (close[i] - mean) * (close[i] - mean);
        // A 10-row window first completes at row 9, so the band holds rows − 9 points (143 of
        // 152).
        assertEquals(rows - 9, Probe.count(bands));
        assertEquals(mean, Probe.values(bands)[0], 1e-9);
        assertEquals(mean + 1.5 * Math.sqrt(squares / 10), Probe.highs(bands)[0], 1e-9);
        assertEquals(mean - 1.5 * Math.sqrt(squares / 10), Probe.lows(bands)[0], 1e-9);
        MovingAverageIndicator sma = (MovingAverageIndicator) series[2];
        // The moving average needs 50 rows, so it has rows − 49 points and starts at dates[49].
        assertEquals(rows - 49, Probe.count(sma));
        assertEquals(dates[49], Probe.arguments(sma)[0], 0);

        Series volume = series[3];
        // Volume is drawn against its own Y axis and has one value per candle.
        assertNotSame(candles.getAxisY(), Probe.axisY(volume));
        assertEquals(rows, Probe.count(volume));
        assertTrue(Probe.values(volume)[0] > 1e5);

        assertTrue(chart(page(detail, 1)).getSeries()[0] instanceof StockSeries);
        SimpleViewPager pager = detail.findViewById(R.id.pager_content);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0);
        // The pager neither intercepts nor consumes an ACTION_DOWN, so touches reach the chart
        // rather than turning the page.
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));
    }

    @Test
    public void stockParserStoresRowsOldestFirstUpToTheRowLimit() throws Exception {
        // The row limit 5 keeps only five rows.
        GoogleStockXmlParser.GoogleStockDataTable table = new GoogleStockXmlParser().parse(RuntimeEnvironment.getApplication().getResources(), 5);
        List<Pair<Date, Double[]>> values = table.getValues();
        assertEquals(5, values.size());
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Formatting in GMT keeps the checked days from shifting with the host's time zone.
        day.setTimeZone(TimeZone.getTimeZone("Etc/GMT"));
        assertEquals("2020-07-27", day.format(values.get(0).first));
        // values.get(0) is the earliest day and values.get(4) the latest, five days apart, so rows
        // run oldest first.
        assertEquals("2020-07-31", day.format(values.get(4).first));
        assertArrayEquals(new Double[]{1605.94, 1582.24, 1597.90, 1592.60}, values.get(4).second);
        assertEquals(3818492, table.getVolume().get(4).second, 0);
        idle();
    }
}
