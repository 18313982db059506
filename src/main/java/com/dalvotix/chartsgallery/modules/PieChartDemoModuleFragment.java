/*
 * Builds a two-tab page of pie charts. The first tab shows two donut series with a legend; the
 * second shows two plain pie series with inside labels and hatched selection.
 * PieFragmentBase.configureContent does the shared setup: it sets the title and theme, lets the
 * subclass add its series through configureSeries, and then attaches a pie hint. getTabsImageID
 * assumes the same index order as the fragments array.
 */
package com.dalvotix.chartsgallery.modules;

import android.view.View;
import android.widget.TextView;

import com.dalvotix.chartsgallery.DXDemoApplication;
import com.dalvotix.chartsgallery.R;
import com.dalvotix.chartsgallery.utils.LoadingDrawable;
import com.dalvotix.chartsgallery.utils.PieSeriesDataAdapter;
import com.dalvotix.dxcharts.DonutSeries;
import com.dalvotix.dxcharts.Legend;
import com.dalvotix.dxcharts.PieCenterTextLabel;
import com.dalvotix.dxcharts.PieChart;
import com.dalvotix.dxcharts.PieHint;
import com.dalvotix.dxcharts.PieSeries;
import com.dalvotix.dxcharts.PieSeriesHintOptions;
import com.dalvotix.dxcharts.PieSeriesLabel;
import com.dalvotix.dxcharts.PieSeriesLabelPosition;
import com.dalvotix.dxcharts.SelectionBehavior;

public class PieChartDemoModuleFragment extends DXDemoModulePagesFragment {

    /**
     * Template for one tab: subclasses supply only the title text and the series.
     */
    public static abstract class PieFragmentBase extends DXDemoModulePagesFragment.ChildFragmentBase {

        abstract void configureSeries(PieChart pie);

        abstract String getModuleTitle();

        @Override
        int getFragmentContentLayoutID() {
            return R.layout.layout_pie_module_base;
        }

        @Override
        void configureContent(View rootView) {
            TextView textView = rootView.findViewById(R.id.detail_title_text_view);
            textView.setText(getModuleTitle());

            PieChart chart = rootView.findViewById(R.id.chart);

            // The pie demo has its own dark and light styles, picked by the app-wide night-mode
            // flag.
            int chartTheme = DXDemoApplication.getInstance().getNightModeEnabled() ?
                    R.style.PieChartDemo_ChartTheme_Dark : R.style.PieChartDemo_ChartTheme_Light;

            chart.setTheme(chartTheme);
            chart.setLoadingDrawable(new LoadingDrawable(getContext()));

            // Runs after the theme and loading drawable are set. The hint is attached only after
            // the subclass has added its series.
            configureSeries(chart);

            PieHint hint = new PieHint();
            chart.setHint(hint);
        }
    }

    public static class PieFragment extends PieFragmentBase {

        @Override
        String getModuleTitle() {
            return "Securities by Type and Risk";
        }

        @Override
        void configureSeries(PieChart pie) {
            pie.addSeries(getRatingSeries());
            pie.addSeries(getSecuritySeries());

            // The loop runs after both series are added, so the label and hint setup reach each of
            // them. A series added after this loop would get neither.
            for (PieSeries pieSeries : pie.getSeries()) {
                PieSeriesLabel label = new PieSeriesLabel();
                label.setPosition(PieSeriesLabelPosition.INSIDE);
                pieSeries.setLabel(label);

                PieSeriesHintOptions hintOptions = new PieSeriesHintOptions();
                hintOptions.setPointTextPattern("{VP$#}%");
                pieSeries.setHintOptions(hintOptions);
            }

            pie.setSelectionBehavior(SelectionBehavior.HATCH);
        }

        PieSeries getRatingSeries() {
            PieSeriesDataAdapter dataAdapter = new PieSeriesDataAdapter();
            // The five ratings sum to 100 (13 + 7 + 45 + 20 + 15), so each slice's raw value
            // equals its share of the total in percent.
            dataAdapter.add("AA", 13);
            dataAdapter.add("BB+", 7);
            dataAdapter.add("BBB", 45);
            dataAdapter.add("BBB-", 20);
            dataAdapter.add("NR", 15);
            PieSeries series = new PieSeries();
            series.setData(dataAdapter);

            return series;
        }

        PieSeries getSecuritySeries() {
            PieSeriesDataAdapter dataAdapter = new PieSeriesDataAdapter();
            // These four values also total 100 (16 + 41 + 25 + 18).
            dataAdapter.add("FRN", 16);
            dataAdapter.add("FCB", 41);
            dataAdapter.add("CIB", 25);
            dataAdapter.add("IAB", 18);
            PieSeries series = new PieSeries();
            series.setData(dataAdapter);

            return series;
        }
    }

    public static class DonutFragment extends PieFragmentBase {

        @Override
        String getModuleTitle() {
            return "Bond Portfolio Diversification";
        }

        @Override
        void configureSeries(PieChart pie) {
            pie.addSeries(getSecuritiesByTypes());
            pie.addSeries(getSecuritiesByRisk());

            // Only hint options are set on the donut series; unlike the pie tab, no label is
            // assigned here.
            for (PieSeries pieSeries : pie.getSeries()) {
                PieSeriesHintOptions hintOptions = new PieSeriesHintOptions();
                hintOptions.setPointTextPattern("{L}: {VP}%");
                pieSeries.setHintOptions(hintOptions);
            }

            // Only this tab sets a legend.
            pie.setLegend(new Legend());
        }

        DonutSeries getSecuritiesByTypes() {
            PieSeriesDataAdapter dataAdapter = new PieSeriesDataAdapter();
            // These are absolute amounts totalling 480,456.32, not percentages. Stock's 417,360 is
            // about 86.9% of that sum.
            dataAdapter.add("Stock", 417360);
            dataAdapter.add("Mutual Fund", 27414.32);
            dataAdapter.add("Bond", 35682);

            DonutSeries series = new DonutSeries();
            series.setData(dataAdapter);
            series.setCenterLabel(new PieCenterTextLabel("Securities\nBy Types"));

            return series;
        }


        DonutSeries getSecuritiesByRisk() {
            PieSeriesDataAdapter dataAdapter = new PieSeriesDataAdapter();
            // These sum to 446,456, a different total from the by-type series above.
            dataAdapter.add("Income", 132826);
            dataAdapter.add("Growth", 208816);
            dataAdapter.add("Speculation", 24700);
            dataAdapter.add("Hedge", 80114);

            DonutSeries series = new DonutSeries();
            series.setData(dataAdapter);
            series.setCenterLabel(new PieCenterTextLabel("Securities\nBy Risk"));

            return series;
        }
    }

    /**
     * Index 0 is DonutFragment and index 1 is PieFragment, matching the icons getTabsImageID
     * returns for those indices. Reordering one without the other swaps the icons.
     */
    private Class[] fragments = {DonutFragment.class, PieFragment.class};

    @Override
    Class[] getFragments() {
        return fragments;
    }

    @Override
    @SuppressWarnings("all")
    int getTabsImageID(int index) {
        // Any index other than 0 or 1 falls back to the module's main icon, read from a new
        // PieChartDemoModuleInfo.
        switch (index) {
            case 0:
                return R.drawable.ic_tab_donut;
            case 1:
                return R.drawable.ic_tab_pie;
            default:
                return new PieChartDemoModuleInfo().getIconID();
        }
    }
}
