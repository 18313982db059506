/*
 * Checks three modules that react to the user: the donut master chart that drives a detail chart,
 * the large-data chart that adds series on demand but refuses when memory is low, and the pie
 * module's donut and pie pages. The tests tap charts or buttons, idle the main looper so the
 * handlers run, then read titles, series data, styles and visibility.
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalvotix.chartsgallery.DetailActivity;
import com.dalvotix.chartsgallery.R;
import com.dalvotix.dxcharts.AreaSeriesBase;
import com.dalvotix.dxcharts.Chart;
import com.dalvotix.dxcharts.DonutSeries;
import com.dalvotix.dxcharts.PieChart;
import com.dalvotix.dxcharts.PieSeries;
import com.dalvotix.dxcharts.Probe;
import com.dalvotix.dxcharts.Series;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectionLargeDataPieTest {

    @Test
    public void donutSelectionSwitchesTheDetailChart() {
        View root = module(open(6)).getView();
        TextView title = root.findViewById(R.id.detail_title_text_view_detail);
        PieChart master = root.findViewById(R.id.chart_master);
        Chart detail = root.findViewById(R.id.chart_detail);
        // The selection palette lets the detail fill be checked against the chosen slice's index.
        int[] palette = root.getResources().getIntArray(R.array.chart_palette_selection);
        assertEquals("USA Sales by Years", title.getText().toString());
        assertArrayEquals(new String[]{"USA", "China", "Germany", "Brazil", "India"}, Probe.labels(master.getSeries()[0]));
        // Detail series 0 is the area series whose data changes with each selection; it starts
        // with the first country's data, whose first value is 4.8.
        AreaSeriesBase shared = (AreaSeriesBase) detail.getSeries()[0];
        assertEquals(4.8, Probe.values(shared)[0], 0);

        // A tap at the middle of five slices picks slice 2.
        master.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, master.getWidth() / 2f, 10, 0));
        // Idling lets the selection handler update the title, data and fill before they are read.
        idle();
        assertEquals("Germany Sales by Years", title.getText().toString());
        assertEquals(2.1, Probe.values(shared)[0], 0);
        assertEquals(palette[2], Probe.fill(shared.getStyle()));

        // A second tap on the same slice clears the selection: the generic title returns, the
        // shared series hides and the five other series show.
        master.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, master.getWidth() / 2f, 10, 0));
        idle();
        assertEquals("Sales by Years", title.getText().toString());
        assertFalse(Probe.visible(shared));
        for (int i = 1; i < detail.getSeries().length; i++)
            assertTrue(Probe.visible(detail.getSeries()[i]));
        assertEquals(6, detail.getSeries().length);
    }

    @Test
    public void largeDataCountsItsPointsAndStopsAddingWhenMemoryIsLow() {
        View root = module(open(7)).getView();
        TextView title = root.findViewById(R.id.detail_title_text_view);
        Chart chart = chart(root);
        Series first = chart.getSeries()[0];
        assertEquals("Total Point Count - 100,000", title.getText().toString());
        // One load of 100,000 points whose arguments run from 0 to 99999.
        assertEquals(100000, Probe.count(first));
        assertEquals(1, Probe.loads(first));
        assertEquals(99999, Probe.arguments(first)[99999], 0);

        // The 250k button adds a second series, raising the total to 350,000, and series 0 is not
        // reloaded.
        root.findViewById(R.id.action_250k).performClick();
        idle();
        assertEquals(2, chart.getSeries().length);
        assertEquals("Total Point Count - 350,000", title.getText().toString());
        assertEquals(1, Probe.loads(first));

        // With the activity manager reporting low memory, the 100k button adds nothing and a
        // snackbar appears. Its action removes every series and resets the total to 0.
        ActivityManager.MemoryInfo low = new ActivityManager.MemoryInfo();
        low.lowMemory = true;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(low);
        root.findViewById(R.id.action_100k).performClick();
        idle();
        assertEquals(2, chart.getSeries().length);
        View clearAll = root.findViewById(com.google.android.material.R.id.snackbar_action);
        assertNotNull(clearAll);
        clearAll.performClick();
        idle();
        assertEquals(0, chart.getSeries().length);
        assertEquals("Total Point Count - 0", title.getText().toString());
    }

    @Test
    public void pieModuleShowsDonutsAndPies() {
        // Module 13: page 0 holds two donut rings, page 1 two plain pies.
        DetailActivity detail = open(13);
        PieChart donuts = (PieChart) chart(page(detail, 0));
        PieSeries[] rings = donuts.getSeries();
        assertEquals(2, rings.length);
        assertEquals("Securities\nBy Types", Probe.centerLabel((DonutSeries) rings[0]));
        assertEquals("Securities\nBy Risk", Probe.centerLabel((DonutSeries) rings[1]));
        assertArrayEquals(new String[]{"Stock", "Mutual Fund", "Bond"}, Probe.labels(rings[0]));
        assertEquals("{L}: {VP}%", Probe.hintPattern(rings[1]));
        assertNotNull(donuts.getLegend());

        PieSeries[] pies = ((PieChart) chart(page(detail, 1))).getSeries();
        assertEquals(2, pies.length);
        for (PieSeries pie : pies) {
            assertFalse(pie instanceof DonutSeries);
            assertNotNull(pie.getLabel());
            assertEquals("{VP$#}%", Probe.hintPattern(pie));
            double sum = 0;
            for (double value : Probe.values(pie))
                sum += value;
            // Each pie's values must add up to exactly 100.
            assertEquals(100, sum, 0);
        }
    }
}
