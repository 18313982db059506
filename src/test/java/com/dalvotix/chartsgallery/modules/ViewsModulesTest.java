/*
 * Checks the bar, line, area and point view modules and the multiple-axes module. The pages helper
 * taps every tab in turn and asserts that each page has a title, a Y axis and non-empty series.
 * The tests then check per-page details: axis formatters and text formats, point colours, shared
 * data, date ranges, constant lines and which Y axis each series uses. Expected page counts are
 * passed in, because page k is reached by tapping tab k.
 */
package com.dalvotix.chartsgallery.modules;

import static com.dalvotix.chartsgallery.Screens.chart;
import static com.dalvotix.chartsgallery.Screens.module;
import static com.dalvotix.chartsgallery.Screens.open;
import static com.dalvotix.chartsgallery.Screens.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvotix.chartsgallery.DetailActivity;
import com.dalvotix.chartsgallery.R;
import com.dalvotix.dxcharts.AreaSeries;
import com.dalvotix.dxcharts.AxisLabelTextFormatter;
import com.dalvotix.dxcharts.Chart;
import com.dalvotix.dxcharts.DateTimeAxisX;
import com.dalvotix.dxcharts.NumericAxisY;
import com.dalvotix.dxcharts.Probe;
import com.dalvotix.dxcharts.Series;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ViewsModulesTest {

    /**
     * Opens every page of the module and checks that its chart holds loaded series and axes.
     */
    private static Chart[] pages(DetailActivity detail, int count) {
        // Fails with the page index and series name, so an empty page or series is easy to locate.
        Chart[] charts = new Chart[count];
        for (int k = 0; k < count; k++) {
            View page = page(detail, k);
            assertFalse(((TextView) page.findViewById(R.id.detail_title_text_view)).getText().toString().isEmpty());
            charts[k] = chart(page);
            assertNotNull(charts[k].getAxisY());
            assertTrue("page " + k, charts[k].getSeries().length > 0);
            for (Series series : charts[k].getSeries())
                assertTrue("page " + k + " " + series.getDisplayName(), Probe.count(series) > 0);
        }
        return charts;
    }

    @Test
    public void barViewsPagesHoldTheirSeries() {
        // Module 8 has 11 pages.
        Chart[] charts = pages(open(8), 11);

        Series[] oilAndGas = charts[0].getSeries();
        // The first page puts its two series on different Y axes.
        assertNotSame(Probe.axisY(oilAndGas[0]), Probe.axisY(oilAndGas[1]));
        assertEquals(2, charts[1].getSeries().length);

        assertFalse(Probe.hintEnabled(charts[2]));
        // The pyramid axis labels magnitudes: −3e8 and 3e8 both read "300M", so bars on both sides
        // show positive figures.
        AxisLabelTextFormatter pyramid = Probe.formatter(charts[2].getAxisY());
        assertEquals("300M", pyramid.format(-3e8));
        assertEquals("300M", pyramid.format(3e8));

        Series portfolio = charts[3].getSeries()[0];
        for (int i = 0; i < Probe.count(portfolio); i++)
            assertEquals(Probe.values(portfolio)[i] >= 0 ? 0xFF67AC5B : 0xFFFF5353, Probe.colors(portfolio)[i]);
        assertEquals("15%", Probe.formatter(charts[3].getAxisY()).format(15.0));

        // Labels are in millions and rounded: 1234567890 is 1234.57 million, shown as "1235". The
        // axis's first label must match the lowest value across that page's series.
        assertEquals("1235", Probe.formatter(charts[4].getAxisY()).format(1234567890.0));
        double lowest = Double.MAX_VALUE;
        for (Series series : charts[4].getSeries())
            for (double value : Probe.values(series))
                lowest = Math.min(lowest, value);
        assertEquals(Probe.formatter(charts[4].getAxisY()).format(lowest), Probe.formatted(charts[4].getAxisY())[0]);
        assertEquals(4, charts[6].getSeries().length);
        assertEquals("#%", Probe.textFormat(charts[7].getAxisY()));
    }

    @Test
    public void lineViewsPagesHoldTheirSeries() {
        DetailActivity detail = open(9);
        Chart[] charts = pages(detail, 4);
        LinearLayout tabs = detail.findViewById(R.id.tab_content);
        // Each tab button's icon must come from the expected drawable, in page order.
        int[] icons = {R.drawable.ic_tab_spline, R.drawable.ic_tab_line, R.drawable.ic_tab_scatter, R.drawable.ic_tab_step_line};
        for (int k = 0; k < icons.length; k++)
            assertEquals(icons[k], shadowOf(((ImageButton) tabs.getChildAt(k)).getDrawable()).getCreatedFromResId());
        // The first two series share one data object.
        assertSame(Probe.data(charts[0].getSeries()[0]), Probe.data(charts[0].getSeries()[1]));

        Calendar calendar = Calendar.getInstance();
        // The second page's data runs past the current year, while its visible X range starts in
        // January of this year (in Calendar's default time zone).
        int year = calendar.get(Calendar.YEAR);
        double[] years = Probe.arguments(charts[1].getSeries()[0]);
        calendar.setTimeInMillis((long) years[years.length - 1]);
        assertTrue(calendar.get(Calendar.YEAR) > year);
        calendar.setTimeInMillis(Probe.limits((DateTimeAxisX) charts[1].getAxisX(), 0)[0]);
        assertEquals(year, calendar.get(Calendar.YEAR));
        assertEquals(Calendar.JANUARY, calendar.get(Calendar.MONTH));

        // 72 points on the third page and 12 on the fourth.
        assertEquals(72, Probe.count(charts[2].getSeries()[0]));
        assertEquals(12, Probe.count(charts[3].getSeries()[0]));
    }

    @Test
    public void areaViewsPagesHoldTheirSeriesWithPortraitLabels() {
        Chart[] charts = pages(open(12), 5);
        assertEquals(2, charts[0].getSeries().length);
        assertEquals("Houston", charts[0].getSeries()[1].getDisplayName());
        // Checks each area page's Y label format and title; page 1 has no axis title.
        assertEquals("#°C", Probe.textFormat(charts[0].getAxisY()));
        assertEquals("$#K", Probe.textFormat(charts[1].getAxisY()));
        assertNull(Probe.title(charts[1].getAxisY()));
        assertEquals("#%", Probe.textFormat(charts[3].getAxisY()));
        assertEquals("$/gallon", Probe.title(charts[4].getAxisY()));
    }

    @Test
    public void pointViewsShowAveragesAndTheTappedFilm() {
        DetailActivity detail = open(11);
        Chart[] charts = pages(detail, 2);
        NumericAxisY temperature = charts[0].getAxisY();
        assertEquals(2, temperature.getConstantLines().length);
        // Two constant lines, at 7 and 14; only the second has its own style.
        assertEquals(7, Probe.value(temperature.getConstantLines()[0]), 0);
        assertEquals(14, Probe.value(temperature.getConstantLines()[1]), 0);
        assertNull(temperature.getConstantLines()[0].getStyle());
        assertNotNull(temperature.getConstantLines()[1].getStyle());

        Chart films = chart(page(detail, 1));
        Series series = films.getSeries()[0];
        assertEquals(2.788, Probe.weights(series)[2], 0);
        // Assuming points spread evenly across the width, x = width * 2.5 / count is the centre of
        // point 2's slot, so the tap selects point 2, whose weight is 2.788.
        float x = films.getWidth() * 2.5f / Probe.count(series);
        films.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10, 0));
        assertEquals(2, Probe.hintPoint(films));
        assertTrue(Probe.hintPattern(series).startsWith("Avatar\n"));
    }

    @Test
    public void multipleAxesPutEachCharacteristicOnItsAxis() {
        Chart chart = chart(module(open(10)).getView());
        Series[] series = chart.getSeries();
        assertEquals(6, series.length);
        assertTrue(series[2] instanceof AreaSeries && series[5] instanceof AreaSeries);
        // Series 2 and 5 (both area series) share one Y axis, series 1 and 4 share a different
        // one, and series 0 has no axis set.
        assertSame(Probe.axisY(series[2]), Probe.axisY(series[5]));
        assertSame(Probe.axisY(series[1]), Probe.axisY(series[4]));
        assertNotSame(Probe.axisY(series[1]), Probe.axisY(series[2]));
        assertNull(Probe.axisY(series[0]));
        assertEquals("MKR Torque - {V} N*m", Probe.hintPattern(series[4]));
        assertEquals("NE FuelRate - {V} MPG", Probe.hintPattern(series[2]));
        assertEquals(10, Probe.count(series[5]));
    }
}
