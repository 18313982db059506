/*
 * Shows a master donut of per-country sales next to a detail area chart that follows the selected
 * slice. The selection listener stores the first selected point index in pointID, or -1 when a
 * slice is only deselected. onChangePointID then switches the detail chart. A non-negative pointID
 * shows the single shared area series with that category's data and colour. A value of -1 hides
 * that series and shows one stacked series per category. pointID indexes the palette, the category
 * data and the country names alike, so slice order must match category order.
 */
package com.dalvotix.chartsgallery.modules;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvotix.chartsgallery.DXDemoApplication;
import com.dalvotix.chartsgallery.R;
import com.dalvotix.chartsgallery.utils.LoadingDrawable;
import com.dalvotix.chartsgallery.utils.PieSeriesDataAdapter;
import com.dalvotix.chartsgallery.utils.SalesData;
import com.dalvotix.chartsgallery.utils.SimpleDateTimeSeriesDataAdapter;
import com.dalvotix.dxcharts.AreaSeries;
import com.dalvotix.dxcharts.AreaSeriesBase;
import com.dalvotix.dxcharts.AreaSeriesStyle;
import com.dalvotix.dxcharts.AxisLabel;
import com.dalvotix.dxcharts.Chart;
import com.dalvotix.dxcharts.CrosshairHintBehavior;
import com.dalvotix.dxcharts.DateTimeAxisX;
import com.dalvotix.dxcharts.DateTimeMeasureUnit;
import com.dalvotix.dxcharts.DateTimeRange;
import com.dalvotix.dxcharts.DonutSeries;
import com.dalvotix.dxcharts.Hint;
import com.dalvotix.dxcharts.HintShowMode;
import com.dalvotix.dxcharts.Legend;
import com.dalvotix.dxcharts.LegendHorizontalPosition;
import com.dalvotix.dxcharts.LegendOrientation;
import com.dalvotix.dxcharts.LegendStyle;
import com.dalvotix.dxcharts.LegendVerticalPosition;
import com.dalvotix.dxcharts.MarkerStyle;
import com.dalvotix.dxcharts.NumericAxisY;
import com.dalvotix.dxcharts.PieCenterTextLabel;
import com.dalvotix.dxcharts.PieChart;
import com.dalvotix.dxcharts.PieChartStyle;
import com.dalvotix.dxcharts.PieSeriesLabel;
import com.dalvotix.dxcharts.PieSeriesLabelPosition;
import com.dalvotix.dxcharts.SelectionBehavior;
import com.dalvotix.dxcharts.SelectionChangedInfo;
import com.dalvotix.dxcharts.SelectionChangedListener;
import com.dalvotix.dxcharts.SelectionMode;
import com.dalvotix.dxcharts.Series;
import com.dalvotix.dxcharts.SeriesCrosshairOptions;
import com.dalvotix.dxcharts.SeriesPointInfo;
import com.dalvotix.dxcharts.StackedAreaSeries;

public class SelectionDemoModuleFragment extends DXDemoModuleFragmentBase {
    private SalesData data = new SalesData();
    /**
     * Index of the selected slice and of the category shown in the detail chart, with -1 meaning
     * nothing is selected. It starts at 0, so the first slice is selected initially.
     */
    private int pointID = 0;
    /**
     * Must hold at least getCategoryCount colours, because both the stacked series and pointID
     * index into it.
     */
    private int[] palette;

    /**
     * Builds the view through createView rather than super.onCreateView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    @Override
    public int getFragmentLayoutID() {
        return R.layout.layout_selection_module;
    }

    @Override
    void configureModule(final View view) {
        palette = getResources().getIntArray(R.array.chart_palette_selection);

        ((TextView)view.findViewById(R.id.detail_title_text_view_master)).setText(data.getTitle());

        PieChart masterChart = view.findViewById(R.id.chart_master);
        Chart detailChart = view.findViewById(R.id.chart_detail);
        masterChart.setTheme(DXDemoApplication.getInstance().getNightModeEnabled() ? R.style.ChartTheme_Dark : R.style.ChartTheme_Light);
        detailChart.setTheme(DXDemoApplication.getInstance().getNightModeEnabled() ? R.style.ChartTheme_Dark : R.style.ChartTheme_Light);
        masterChart.setLoadingDrawable(new LoadingDrawable(getContext()));
        detailChart.setLoadingDrawable(new LoadingDrawable(getContext()));

        DonutSeries series = new DonutSeries();
        series.setDisplayName("Sales Comparison");
        series.setData(new PieSeriesDataAdapter(data.getCountriesData()));
        series.setLabel(new PieSeriesLabel());
        // The slice label puts the value between a literal dollar sign and M. The centre label
        // shows "Total" above the total value, also followed by M.
        series.getLabel().setTextPattern("${V}M");
        series.getLabel().setPosition(PieSeriesLabelPosition.INSIDE);
        series.setCenterLabel(new PieCenterTextLabel("Total\n{TV}M"));
        masterChart.addSeries(series);

        Legend legend = new Legend();
        masterChart.setLegend(legend);

        LegendStyle legendStyle = new LegendStyle();
        legend.setStyle(legendStyle);

        int orientation = getResources().getConfiguration().orientation;
        // Density is truncated to an int. On a 2.75 density screen scale is 2, so 20 becomes 40
        // pixels. Below 1.0 it becomes 0, which zeroes these paddings.
        int scale = (int)getResources().getDisplayMetrics().density;
        
        // In landscape the legend items are stacked top to bottom outside the right edge and
        // centred vertically. In portrait they form a row centred below the chart.
        legend.setOrientation(orientation == Configuration.ORIENTATION_LANDSCAPE ? LegendOrientation.TOP_TO_BOTTOM : LegendOrientation.LEFT_TO_RIGHT);
        legend.setVerticalPosition(orientation == Configuration.ORIENTATION_LANDSCAPE ? LegendVerticalPosition.CENTER : LegendVerticalPosition.BOTTOM_OUTSIDE);
        legend.setHorizontalPosition(orientation == Configuration.ORIENTATION_LANDSCAPE ? LegendHorizontalPosition.RIGHT_OUTSIDE : LegendHorizontalPosition.CENTER);

        PieChartStyle pieStyle = new PieChartStyle();
        masterChart.setStyle(pieStyle);
        pieStyle.setPalette(palette);
        // The two orientations differ only in the third and fourth padding values. Each legend
        // padding call sets a single side and passes null for the rest.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            pieStyle.setPadding(scale * 20, scale * 15, scale * 5, scale * 25);
            legendStyle.setPadding(0, null, null, null);
        }
        else {
            pieStyle.setPadding(scale * 20, scale * 15, scale * 20, scale * 10);
            legendStyle.setPadding(null, scale * 5, null, null);
        }

        masterChart.setSelectionBehavior(SelectionBehavior.HATCH);
        // Hatches point pointID (0) of series 0. This matches the detail chart, which
        // onChangePointID fills for the same index at the end of this method.
        masterChart.setSelected(0, pointID, true);
        masterChart.setSelectionChangedListener(new SelectionChangedListener() {
            @Override
            public void onSelectionChanged(SelectionChangedInfo changedInfo) {
                SeriesPointInfo infoSelected = changedInfo.getSelectedInfo();
                SeriesPointInfo infoDeselected = changedInfo.getDeselectedInfo();
                // When both infos are present, the selected one wins and only its first index is
                // used. A deselection reported on its own sets pointID to -1, and the detail chart
                // falls back to the stacked categories.
                if (infoSelected != null
                        && infoSelected.getDataPointIndices() != null
                        && infoSelected.getDataPointIndices().length > 0) {
                    pointID = infoSelected.getDataPointIndices()[0];
                    onChangePointID(view, detailChart);
                }
                else if (infoDeselected != null
                        && infoDeselected.getDataPointIndices() != null
                        && infoDeselected.getDataPointIndices().length > 0){
                    pointID = -1;
                    onChangePointID(view, detailChart);
                }
            }
        });

        DateTimeAxisX axisX = new DateTimeAxisX();
        axisX.setMeasureUnit(DateTimeMeasureUnit.YEAR);
        DateTimeRange range = new DateTimeRange();
        range.setSideMargin(0.2);
        axisX.setRange(range);
        detailChart.setAxisX(axisX);

        NumericAxisY axisY = new NumericAxisY();
        axisY.setLabel(new AxisLabel());
        axisY.getLabel().setTextFormat("$#M");
        detailChart.setAxisY(axisY);

        // Added first so that it is always series[0], which onChangePointID casts and reuses. Its
        // MarkerStyle is created here because onChangePointID later recolours it without a null
        // check.
        AreaSeries sharedSeries = new AreaSeries();
        detailChart.addSeries(sharedSeries);
        AreaSeriesStyle sharedSeriesStyle = new AreaSeriesStyle();
        sharedSeriesStyle.setMarkerStyle(new MarkerStyle());
        sharedSeries.setStyle(sharedSeriesStyle);
        sharedSeries.setMarkersVisible(true);
        sharedSeries.setHintOptions(new SeriesCrosshairOptions());
        sharedSeries.getHintOptions().setPointTextPattern("{A$yyyy}: ${V$#.##}M");

        // Adds one hidden stacked series per category, coloured palette[i]. These series sit at
        // indices 1 to count and are shown together when nothing is selected.
        for (int i = 0; i < data.getCategoryCount(); i++) {
            StackedAreaSeries categorySeries = new StackedAreaSeries();
            detailChart.addSeries(categorySeries);
            categorySeries.setVisible(false);
            categorySeries.setData(new SimpleDateTimeSeriesDataAdapter(data.getDataByCategory(i)));
            AreaSeriesStyle areaSeriesStyle = new AreaSeriesStyle();
            areaSeriesStyle.setFill(palette[i]);
            areaSeriesStyle.setMarkerStyle(new MarkerStyle());
            areaSeriesStyle.getMarkerStyle().setFill(palette[i]);
            categorySeries.setStyle(areaSeriesStyle);
            categorySeries.setMarkersVisible(true);
            categorySeries.setHintOptions(new SeriesCrosshairOptions());
            categorySeries.getHintOptions().setPointTextPattern("${V$#.##}M");
        }

        // Only the master donut drives selection; the detail chart cannot be selected.
        detailChart.setSelectionMode(SelectionMode.NONE);

        Hint hint = new Hint();
        CrosshairHintBehavior hintBehavior = new CrosshairHintBehavior();
        hintBehavior.setGroupHeaderVisible(false);
        // The count is read after all category series are added, so with 4 categories the hint can
        // list 5 series. Reading it before the loop would allow only 1.
        hintBehavior.setMaxSeriesCount(detailChart.getSeries().length);
        hintBehavior.setValueLabelVisible(false);
        hintBehavior.setValueLineVisible(false);
        hint.setBehavior(hintBehavior);
        detailChart.setHint(hint);
        hint.setShowMode(HintShowMode.ON_TAP);

        // Applies the initial pointID of 0 so the detail chart matches the preselected slice
        // before any listener call.
        onChangePointID(view, detailChart);
        
        super.configureModule(view);
    }

    /**
     * Switches the detail chart between the single-category view and the stacked view based on
     * pointID, then updates the detail title. The zero level is forced only in the stacked view,
     * while the single series lets the Y range fit its own data.
     */
    private void onChangePointID(View view, Chart detailChart) {
        Series[] series = detailChart.getSeries();
        AreaSeriesBase sharedSeries = (AreaSeriesBase)series[0];
        boolean isShared = pointID >= 0;
        sharedSeries.setVisible(isShared);
        detailChart.getAxisY().setAlwaysShowZeroLevel(!isShared);
        for (int i = 1; i < detailChart.getSeries().length; i++) {
            detailChart.getSeries()[i].setVisible(!isShared);
        }
        if (isShared) {
            // Data, area fill and marker fill all come from index pointID. For example, pointID 2
            // loads category 2 and colours it with palette[2].
            sharedSeries.setData(new SimpleDateTimeSeriesDataAdapter(data.getDataByCategory(pointID)));
            sharedSeries.getStyle().setFill(palette[pointID]);
            sharedSeries.getStyle().getMarkerStyle().setFill(palette[pointID]);
        }
        TextView titleTextView = view.findViewById(R.id.detail_title_text_view_detail);
        // For pointID 2 the title is the country at index 2 followed by " Sales by Years". For -1
        // it is just "Sales by Years".
        titleTextView.setText((isShared ? data.getCountryByIndex(pointID) + " " : "") + "Sales by Years");
    }
}
