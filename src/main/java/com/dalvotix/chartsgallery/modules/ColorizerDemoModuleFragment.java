/*
 * Builds a four-page chart demo in which each page shows a different way to colour a series: by
 * value bands, by region, by wavelength, and by background temperature strips. The fragments array
 * sets the page order, and getTabsImageID must return icons in that same order. The bubble and bar
 * pages share one static CountriesStatisticData. Each page's configureContent sets the chart
 * theme, adds a series with its data adapter and colorizer, then sets axes, hint and legend.
 * readData loads a text asset into numeric points for the spectrum page.
 */
package com.dalvotix.chartsgallery.modules;

import android.content.res.AssetManager;
import android.view.View;
import android.widget.TextView;

import com.dalvotix.chartsgallery.DXDemoApplication;
import com.dalvotix.chartsgallery.R;
import com.dalvotix.chartsgallery.utils.CountriesStatisticData;
import com.dalvotix.chartsgallery.utils.CountryStatistic;
import com.dalvotix.chartsgallery.utils.LoadingDrawable;
import com.dalvotix.chartsgallery.utils.TemperatureData;
import com.dalvotix.chartsgallery.utils.TemperaturePoint;
import com.dalvotix.chartsgallery.utils.adapters.NumericDataAdapter;
import com.dalvotix.chartsgallery.utils.datatypes.NumericData;
import com.dalvotix.dxcharts.AreaSeries;
import com.dalvotix.dxcharts.AxisLabel;
import com.dalvotix.dxcharts.AxisStyle;
import com.dalvotix.dxcharts.AxisTitle;
import com.dalvotix.dxcharts.AxisTitleAlignment;
import com.dalvotix.dxcharts.BarSeries;
import com.dalvotix.dxcharts.BubbleSeries;
import com.dalvotix.dxcharts.Chart;
import com.dalvotix.dxcharts.ColorStop;
import com.dalvotix.dxcharts.ColoredPointInfo;
import com.dalvotix.dxcharts.ConstantLineStyle;
import com.dalvotix.dxcharts.ConstantLineTitle;
import com.dalvotix.dxcharts.ConstantLineTitleAlignment;
import com.dalvotix.dxcharts.CrosshairHintBehavior;
import com.dalvotix.dxcharts.CustomColorizerNumericValueProvider;
import com.dalvotix.dxcharts.CustomLegendItem;
import com.dalvotix.dxcharts.CustomPointColorizer;
import com.dalvotix.dxcharts.CustomValueBandPointColorizer;
import com.dalvotix.dxcharts.DateTimeAxisX;
import com.dalvotix.dxcharts.DateTimeMeasureUnit;
import com.dalvotix.dxcharts.DateTimeSeriesData;
import com.dalvotix.dxcharts.GradientPointBasedSegmentColorizer;
import com.dalvotix.dxcharts.Hint;
import com.dalvotix.dxcharts.IndexBasedCustomPointColorizer;
import com.dalvotix.dxcharts.LabelPositionHorizontalAlignment;
import com.dalvotix.dxcharts.Legend;
import com.dalvotix.dxcharts.LegendHorizontalPosition;
import com.dalvotix.dxcharts.LegendItemProvider;
import com.dalvotix.dxcharts.LineSeriesStyle;
import com.dalvotix.dxcharts.NumericAxisX;
import com.dalvotix.dxcharts.NumericAxisY;
import com.dalvotix.dxcharts.NumericConstantLine;
import com.dalvotix.dxcharts.NumericRange;
import com.dalvotix.dxcharts.NumericStrip;
import com.dalvotix.dxcharts.QualitativeAxisX;
import com.dalvotix.dxcharts.QualitativeSeriesData;
import com.dalvotix.dxcharts.SegmentBasedFillColorizer;
import com.dalvotix.dxcharts.SelectionChangedInfo;
import com.dalvotix.dxcharts.SelectionChangedListener;
import com.dalvotix.dxcharts.SelectionKind;
import com.dalvotix.dxcharts.Series;
import com.dalvotix.dxcharts.SeriesHintOptions;
import com.dalvotix.dxcharts.SeriesPointInfo;
import com.dalvotix.dxcharts.SplineSeries;
import com.dalvotix.dxcharts.StaticCrosshairLabelPosition;
import com.dalvotix.dxcharts.StripStyle;
import com.dalvotix.dxcharts.TooltipHintBehavior;
import com.dalvotix.dxcharts.WeightedQualitativeSeriesData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class ColorizerDemoModuleFragment extends DXDemoModulePagesFragment {
	/**
	 * Static, so it is created once per class load and the bubble and bar pages read the same
	 * country list.
	 */
	private static CountriesStatisticData countriesStatisticData = new CountriesStatisticData();

	/**
	 * Array position is the tab position; getTabsImageID uses the same indices 0 to 3, so
	 * reordering here means reordering its cases too.
	 */
	private Class[] fragments = { BubbleColorizerFragment.class, BarColorizerFragment.class, LightSpectorFrament.class,
			OperationSurfaceTemperatureFragment.class };

	@Override
	Class[] getFragments() {
		return fragments;
	}

	@Override
	int getTabsImageID(int position) {
		switch (position) {
		case 0:
			return R.drawable.ic_tab_bubble_colorizer;
		case 1:
			return R.drawable.ic_tab_bar_colorizer;
		case 2:
			return R.drawable.ic_tab_light_spector;
		case 3:
			return R.drawable.ic_tab_surface_temperature;
		default:
			// Any position past 3 falls back to the module's own icon rather than failing.
			return new ColorizerDemoModuleInfo().getIconID();
		}
	}

	/**
	 * One adapter serves both the series and the colorizer. For point i the argument is the
	 * country, the value is GDP and the weight is population, while the colorizer reads HPI for
	 * the same i, so point and colour always describe one country.
	 */
	static class HpiIndexBubbleProvider implements WeightedQualitativeSeriesData, CustomColorizerNumericValueProvider {
		private ArrayList<CountryStatistic> data;

		public HpiIndexBubbleProvider(ArrayList<CountryStatistic> data) {
			this.data = data;
		}

		/**
		 * Used by the selection listener to turn a selected point index back into its full
		 * statistic record.
		 */
		CountryStatistic getCountryStatistic(int index) {
			return data.get(index);
		}

		@Override
		public double getValueForColorizer(int index) {
			// The colour bands below are matched against HPI, not against the plotted GDP value.
			return data.get(index).getHpi();
		}

		@Override
		public double getWeight(int index) {
			return data.get(index).getPopulation();
		}

		@Override
		public int getDataCount() {
			return data.size();
		}

		@Override
		public String getArgument(int index) {
			return data.get(index).getCountry();
		}

		@Override
		public double getValue(int index) {
			return data.get(index).getGdp();
		}
	}

	public static class BubbleColorizerFragment extends ChildFragmentBase {
		private HpiIndexBubbleProvider dataAdapter;

		@Override
		int getFragmentContentLayoutID() {
			return R.layout.layout_module_base;
		}

		@Override
		void configureContent(View mainView) {
			((TextView) mainView.findViewById(R.id.detail_title_text_view)).setText("Colorizer");
			final Chart chart = mainView.findViewById(R.id.chart);
			chart.setTheme(DXDemoApplication.getInstance().getNightModeEnabled() ? R.style.ChartTheme_Dark : R.style.ChartTheme_Light);
			chart.setLoadingDrawable(new LoadingDrawable(getContext()));

			// Kept in a field so the selection listener, which runs later, can look up the record
			// for a tapped point.
			dataAdapter = new HpiIndexBubbleProvider(countriesStatisticData.getData());

			// Five bands cover HPI 22 to 64, and each band starts where the previous one ends. For
			// example, a country with HPI 41 falls in the 38–46 band and gets that stop's colour.
			CustomValueBandPointColorizer colorizer = new CustomValueBandPointColorizer();
			colorizer.addColorStop(new ColorStop(0xCCFF5A19, 22, 30));
			colorizer.addColorStop(new ColorStop(0xCCFEAD2D, 30, 38));
			colorizer.addColorStop(new ColorStop(0xCCE5E335, 38, 46));
			colorizer.addColorStop(new ColorStop(0xCCACE45C, 46, 54));
			colorizer.addColorStop(new ColorStop(0xCC6EC95B, 54, 64));

			// Without a value provider the colorizer would have no HPI values to compare against
			// the bands.
			colorizer.setValueProvider(dataAdapter);

			BubbleSeries series = new BubbleSeries();
			series.setDisplayName("Happy Planet Index for G20");
			series.setLegendTextPattern("{CLV} - {CHV} HPI");
			series.setData(dataAdapter);
			series.setPointColorizer(colorizer);
			chart.addSeries(series);

			QualitativeAxisX axisX = new QualitativeAxisX();
			axisX.setStyle(new AxisStyle());
			axisX.getStyle().setMajorTickmarksVisible(true);
			axisX.getStyle().setMajorGridlinesVisible(true);
			axisX.setTitle(new AxisTitle());
			chart.setAxisX(axisX);

			NumericAxisY axisY = new NumericAxisY();
			axisY.setStyle(new AxisStyle());
			axisY.getStyle().setMajorTickmarksVisible(true);
			axisY.setTitle(new AxisTitle());
			axisY.getTitle().setText("GDP per capita, $");
			chart.setAxisY(axisY);

			Hint hint = new Hint();
			hint.setBehavior(new TooltipHintBehavior());
			chart.setHint(hint);

			Legend legend = new Legend();
			legend.setHorizontalPosition(LegendHorizontalPosition.CENTER);
			chart.setLegend(legend);
			chart.setRotated(true);

			// The hint text is plain formatted text rather than placeholders, so it is rebuilt for
			// each selection before the hint is shown.
			chart.setSelectionChangedListener(new SelectionChangedListener() {
				@Override
				public void onSelectionChanged(SelectionChangedInfo selection) {
					SeriesPointInfo info = selection.getSelectedInfo();
					// A selection with no info leaves the current hint as it is.
					if (info == null)
						return;
					int[] pointIndices = info.getDataPointIndices();
					if (pointIndices != null) {
						// An empty index array falls back to point 0.
						int index = 0;
						if (pointIndices.length > 0)
							index = pointIndices[0];

						// Index 0 is the only series this page adds.
						Series series = chart.getSeries()[0];
						series.setHintOptions(new SeriesHintOptions());
						CountryStatistic statistic = dataAdapter.getCountryStatistic(index);
						// Population is divided by 1,000,000 to give millions, so 1,380,000,000
						// prints as "1380.00M". The default locale decides the decimal separator.
						series.getHintOptions().setPointTextPattern(String.format(Locale.getDefault(),
								"%s\nGDP per capita: %.0f$\nPopulation: %.2fM\nHPI: %.2f", statistic.getCountry(),
								statistic.getGdp(), statistic.getPopulation() / 1000000.0, statistic.getHpi()));

						// Shows the hint for series 0 at the selected point, using the pattern set
						// just above.
						chart.showHint(0, index);
					}
				}
			});
		}
	}

	/**
	 * Feeds the spline series: the argument is the sample's time and the value is its temperature.
	 */
	static class TemperatureDataAdapter implements DateTimeSeriesData {
		private List<TemperaturePoint> data;

		public TemperatureDataAdapter(List<TemperaturePoint> data) {
			this.data = data;
		}

		@Override
		public int getDataCount() {
			return data.size();
		}

		@Override
		public Date getArgument(int index) {
			return data.get(index).getTime();
		}

		@Override
		public double getValue(int index) {
			return data.get(index).getTemperature();
		}
	}

	public static class OperationSurfaceTemperatureFragment extends ChildFragmentBase {

		/**
		 * Each fragment instance builds its own TemperatureData.
		 */
		private final TemperatureData data = new TemperatureData();

		@Override
		int getFragmentContentLayoutID() {
			return R.layout.layout_module_base;
		}

		@Override
		void configureContent(View view) {
			((TextView) view.findViewById(R.id.detail_title_text_view)).setText("Operation Surface Temperature");
			final Chart chart = view.findViewById(R.id.chart);
			chart.setTheme(DXDemoApplication.getInstance().getNightModeEnabled() ? R.style.ChartTheme_Dark : R.style.ChartTheme_Light);
			chart.setLoadingDrawable(new LoadingDrawable(getContext()));

			SplineSeries series = new SplineSeries();
			series.setData(new TemperatureDataAdapter(data.getData()));
			series.setStyle(new LineSeriesStyle());
			series.getStyle().setStroke(0xFF7546B7);
			series.setLegendTextPattern("Surface Temperature");
			series.setHintOptions(new SeriesHintOptions());
			// The argument is printed as minutes and seconds, which matches the axis label format
			// below.
			series.getHintOptions().setPointTextPattern("{A$mm:ss}, {V}\u00B0C");
			chart.addSeries(series);

			DateTimeAxisX axisX = new DateTimeAxisX();
			// A unit of seconds matches both the mm:ss labels and the one-second grid alignment.
			axisX.setMeasureUnit(DateTimeMeasureUnit.SECOND);
			axisX.setStyle(new AxisStyle());
			axisX.getStyle().setMajorTickmarksVisible(true);
			axisX.getStyle().setMinorTickmarksVisible(true);
			axisX.setLabel(new AxisLabel());
			axisX.getLabel().setTextFormat("mm:ss");
			axisX.setGridAlignment(DateTimeMeasureUnit.SECOND);
			chart.setAxisX(axisX);

			NumericAxisY axisY = new NumericAxisY();
			axisY.setStyle(new AxisStyle());
			axisY.getStyle().setMajorTickmarksVisible(true);
			axisY.getStyle().setMinorTickmarksVisible(true);
			axisY.setGridAlignment(5.0);
			// Zero level is off, so the fixed 30–90 range is not stretched down to 0.
			axisY.setAlwaysShowZeroLevel(false);
			axisY.setTitle(new AxisTitle());
			axisY.getTitle().setText("\u00B0C");
			axisY.getTitle().setAlignment(AxisTitleAlignment.OUTSIDE);
			// The range is pinned to 30–90 with no side margin so that it lines up exactly with
			// the strips below.
			NumericRange range = new NumericRange();
			range.setMin(30.0);
			range.setMax(90.0);
			range.setSideMargin(0.0);
			axisY.setRange(range);
			chart.setAxisY(axisY);

			// The four strips tile 30–90 without gaps: 30–43, 43–63, 63–83 and 83–90. Changing the
			// axis range or any bound means updating the neighbouring strip too.
			NumericStrip strip = new NumericStrip();
			strip.setMinLimit(30.0);
			strip.setMaxLimit(43.0);
			strip.setStyle(new StripStyle());
			strip.getStyle().setFill(0xFFBFCECE);
			strip.setLegendText("Low Temperature");
			axisY.addStrip(strip);
			strip = new NumericStrip();
			strip.setMinLimit(43.0);
			strip.setMaxLimit(63.0);
			strip.setStyle(new StripStyle());
			strip.getStyle().setFill(0xFFC1D0BD);
			strip.setLegendText("Normal Temperature");
			axisY.addStrip(strip);
			strip = new NumericStrip();
			strip.setMinLimit(63.0);
			strip.setMaxLimit(83.0);
			strip.setStyle(new StripStyle());
			strip.getStyle().setFill(0xFFDDBF9A);
			strip.setLegendText("High Temperature");
			axisY.addStrip(strip);
			strip = new NumericStrip();
			strip.setMinLimit(83.0);
			strip.setMaxLimit(90.0);
			strip.setStyle(new StripStyle());
			strip.getStyle().setFill(0xFFDCA598);
			strip.setLegendText("Extremely High Temperature");
			axisY.addStrip(strip);

			// The marker at 53 lies inside the 43–63 normal band.
			NumericConstantLine line = new NumericConstantLine();
			line.setAxisValue(53.0);
			line.setStyle(new ConstantLineStyle());
			line.getStyle().setStroke(0xFF4B626C);
			line.setTitle(new ConstantLineTitle());
			line.getTitle().setText("Optimal Temperature");
			line.getTitle().setAlignment(ConstantLineTitleAlignment.FAR);
			line.setLegendText("Optimal Temperature");
			axisY.addConstantLine(line);

			chart.setLegend(new Legend());

			Hint hint = new Hint();
			// The crosshair's group header and its argument and value labels are all hidden.
			CrosshairHintBehavior behavior = new CrosshairHintBehavior();
			behavior.setGroupHeaderVisible(false);
			behavior.setArgumentLabelVisible(false);
			behavior.setValueLabelVisible(false);
			hint.setBehavior(behavior);
			chart.setHint(hint);
		}
	}

	/**
	 * Data adapter for the bar page: country as argument, GDP as value.
	 */
	static class CountriesStatisticsDataAdapter implements QualitativeSeriesData {
		private List<CountryStatistic> data;

		public CountriesStatisticsDataAdapter(List<CountryStatistic> data) {
			this.data = data;
		}

		public List<CountryStatistic> getData() {
			return data;
		}

		@Override
		public int getDataCount() {
			return data.size();
		}

		@Override
		public String getArgument(int index) {
			return data.get(index).getCountry();
		}

		@Override
		public double getValue(int index) {
			return data.get(index).getGdp();
		}
	}

	/**
	 * Colours each bar by its country's region and supplies one legend entry per region instead of
	 * one per bar.
	 */
	static class PointColorizerByRegion implements IndexBasedCustomPointColorizer, LegendItemProvider {
		private List<CountryStatistic> data;
		private List<String> region;
		private Map<String, Integer> colors;

		/**
		 * The region list fixes the legend order, while the map holds the colours. Every region
		 * name must appear in both.
		 */
		public PointColorizerByRegion(List<CountryStatistic> data) {
			this.data = data;
			region = new ArrayList<String>();
			region.add("Africa");
			region.add("America");
			region.add("Asia");
			region.add("Australia");
			region.add("Europe");

			colors = new TreeMap<String, Integer>();
			colors.put("Africa", 0xFF5B9BD5);
			colors.put("America", 0xFFED7D31);
			colors.put("Asia", 0xFFA5A5A5);
			colors.put("Australia", 0xFFFFC000);
			colors.put("Europe", 0xFF4472C4);
		}

		@Override
		public int getColor(int index) {
			// A region missing from the map makes get return null, and unboxing that to int throws
			// NullPointerException.
			return colors.get(data.get(index).getRegion());
		}

		@Override
		public CustomLegendItem getLegendItem(int index) {
			String label = region.get(index);
			return new CustomLegendItem(label, colors.get(label), colors.get(label));
		}

		@Override
		public int getLegendItemCount() {
			return region.size();
		}

		@Override
		public LegendItemProvider getLegendItemProvider() {
			// Returns itself, so the legend is built from the region entries above.
			return this;
		}
	}

	public static class BarColorizerFragment extends ChildFragmentBase {
		@Override
		int getFragmentContentLayoutID() {
			return R.layout.layout_module_base;
		}

		@Override
		void configureContent(View view) {
			((TextView) view.findViewById(R.id.detail_title_text_view)).setText("Bar Colorizer");
			final Chart chart = view.findViewById(R.id.chart);
			chart.setTheme(DXDemoApplication.getInstance().getNightModeEnabled() ? R.style.ChartTheme_Dark : R.style.ChartTheme_Light);
			chart.setLoadingDrawable(new LoadingDrawable(getContext()));

			BarSeries series = new BarSeries();
			// The adapter and the colorizer get the same list, so index i means the same country
			// in both.
			series.setData(new CountriesStatisticsDataAdapter(countriesStatisticData.getData()));
			series.setPointColorizer(new PointColorizerByRegion(countriesStatisticData.getData()));
			series.setHintOptions(new SeriesHintOptions());
			// The first '$' is literal text in front of the {V} placeholder.
			series.getHintOptions().setPointTextPattern("{A}: ${V}M");
			chart.addSeries(series);

			QualitativeAxisX axisX = new QualitativeAxisX();
			axisX.setStyle(new AxisStyle());
			axisX.getStyle().setMajorTickmarksVisible(true);
			chart.setAxisX(axisX);

			NumericAxisY axisY = new NumericAxisY();
			axisY.setStyle(new AxisStyle());
			axisY.getStyle().setMajorTickmarksVisible(true);
			axisY.getStyle().setMinorTickmarksVisible(true);
			axisY.setTitle(new AxisTitle());
			axisY.getTitle().setText("GDP per capita, millions USD");
			chart.setAxisY(axisY);
			chart.setLegend(new Legend());

			Hint hint = new Hint();
			hint.setBehavior(new TooltipHintBehavior());
			chart.setHint(hint);

			chart.setRotated(true);
		}
	}

	public static class LightSpectorFrament extends ChildFragmentBase {

		@Override
		int getFragmentContentLayoutID() {
			return R.layout.layout_module_base;
		}

		@Override
		void configureContent(View view) {
			((TextView) view.findViewById(R.id.detail_title_text_view)).setText("Light Spector");
			final Chart chart = view.findViewById(R.id.chart);
			chart.setTheme(DXDemoApplication.getInstance().getNightModeEnabled() ? R.style.ChartTheme_Dark : R.style.ChartTheme_Light);
			chart.setLoadingDrawable(new LoadingDrawable(getContext()));
			// The point colorizer carries the wavelength legend. The segment colorizer is built
			// with an empty one, so the legend entries appear only once.
			final LightSpectorPointColorizer pointColorizer = new LightSpectorPointColorizer(true);
			GradientPointBasedSegmentColorizer gradientPointBasedSegmentColorizer = new GradientPointBasedSegmentColorizer();
			gradientPointBasedSegmentColorizer.setPointColorizer(new LightSpectorPointColorizer(false));

			// The fill reuses the segment gradient, so the area under the line follows the same
			// spectrum colours.
			SegmentBasedFillColorizer fillColorizer = new SegmentBasedFillColorizer();
			fillColorizer.setSegmentColorizer(gradientPointBasedSegmentColorizer);

			// readData keeps only every third line of the asset.
			ArrayList<NumericData> seriesData = readData(view, "LightSpector.dat");
			AreaSeries areaSeries = new AreaSeries();
			areaSeries.setData(new NumericDataAdapter(seriesData));
			areaSeries.setPointColorizer(pointColorizer);
			areaSeries.setSegmentColorizer(gradientPointBasedSegmentColorizer);
			areaSeries.setFillColorizer(fillColorizer);
			areaSeries.setHintOptions(new SeriesHintOptions());
			areaSeries.getHintOptions().setPointTextPattern("Wavelength: {A} nm\nIntensivity: {V}%");
			chart.addSeries(areaSeries);

			NumericAxisX numericAxisX = new NumericAxisX();
			numericAxisX.setTitle(new AxisTitle());
			numericAxisX.getTitle().setText("Wavelength, nm");
			numericAxisX.setStyle(new AxisStyle());
			numericAxisX.getStyle().setMajorTickmarksVisible(true);
			numericAxisX.getStyle().setMinorTickmarksVisible(true);
			chart.setAxisX(numericAxisX);

			NumericAxisY numericAxisY = new NumericAxisY();
			numericAxisY.setTitle(new AxisTitle());
			numericAxisY.getTitle().setText("Intensivity, %");
			numericAxisY.setStyle(new AxisStyle());
			numericAxisY.getStyle().setInterlacedVisible(true);
			numericAxisY.getStyle().setInterlacedColor(0x22DDDDDD);
			chart.setAxisY(numericAxisY);

			StaticCrosshairLabelPosition labelPosition = new StaticCrosshairLabelPosition();
			labelPosition.setHorizontalAlignment(LabelPositionHorizontalAlignment.LEFT);
			CrosshairHintBehavior behavior = new CrosshairHintBehavior();
			behavior.setValueLabelVisible(true);
			behavior.setGroupHeaderVisible(false);
			behavior.setLabelPosition(labelPosition);
			Hint hint = new Hint();
			hint.setBehavior(behavior);
			chart.setHint(hint);
			chart.setLegend(new Legend());
			chart.setSelectionKind(SelectionKind.SERIES);
		}

		/**
		 * Maps a wavelength in nm to an opaque ARGB colour. It uses piecewise linear ramps between
		 * 380 and 750, and each ramp is raised to the power 0.8. Worked example: for 540 the
		 * fourth branch gives red = (30/70)^0.8 ≈ 0.508, so 129 after scaling, with green 255 and
		 * blue 0. The result is 0xFF81FF00.
		 */
		int waveLengthToColor(double lambda) {
			double red, green, blue;
			// Near 380, c dims both channels. Below about 354, c turns negative, Math.pow returns
			// NaN, and the int cast turns NaN into 0.
			if (lambda <= 440) {
				double c = 0.3 + 0.7 * (lambda - 380) / (440 - 380);
				red = Math.pow((-(lambda - 440) / (440 - 380)) * c, 0.8);
				blue = Math.pow(c, 0.8);
				green = 0.0;
			} else if (lambda <= 490) {
				red = 0.0;
				green = Math.pow((lambda - 440) / (490 - 440), 0.8);
				blue = 1.0;
			} else if (lambda <= 510) {
				red = 0.0;
				green = 1.0;
				blue = Math.pow(-(lambda - 510) / (510 - 490), 0.8);
			} else if (lambda <= 580) {
				red = Math.pow((lambda - 510) / (580 - 510), 0.8);
				blue = 0.0;
				green = 1.0;
			} else if (lambda <= 645) {
				red = 1.0;
				green = Math.pow(-(lambda - 645) / (645 - 580), 0.8);
				blue = 0.0;
			} else if (lambda <= 750) {
				// Red fades from 1.0 at 645 down to 0.3^0.8 at 750. Anything above 750 goes to the
				// black branch.
				red = Math.pow(0.3 + 0.7 * (750 - lambda) / (750 - 645), 0.8);
				green = 0.0;
				blue = 0.0;
			} else {
				red = 0.0;
				green = 0.0;
				blue = 0.0;
			}

			// Each channel is at most 1.0, so the truncated value stays within 0–255 and never
			// spills into the next byte.
			int R = ((int) (red * 255) << 16);
			int G = ((int) (green * 255) << 8);
			int B = (int) (blue * 255);

			// The channels and the alpha byte do not overlap, so adding them acts as a bitwise OR
			// and sets full opacity.
			return R + G + B + 0xFF000000;
		}

		class LightSpectorPointColorizer implements CustomPointColorizer, LegendItemProvider {

			/**
			 * An empty array gives a legend item count of zero.
			 */
			double[] legendWaveLengths;

			LightSpectorPointColorizer(Boolean withLegend) {
				if (withLegend)
					legendWaveLengths = new double[] { 400.0, 440.0, 480.0, 540.0, 580.0, 610.0, 650.0 };
				else
					legendWaveLengths = new double[] {};
			}

			@Override
			public int getColor(ColoredPointInfo coloredPointInfo) {
				// Colour comes from the point's numeric argument, the wavelength, not from its
				// intensity value.
				return waveLengthToColor(coloredPointInfo.getNumericArgument());
			}

			@Override
			public CustomLegendItem getLegendItem(int index) {
				double waveLength = legendWaveLengths[index];
				int color = waveLengthToColor(waveLength);
				// "%.0f" rounds to a whole number, so 400.0 becomes "400 nm".
				String label = String.format("%.0f nm", waveLength);
				return new CustomLegendItem(label, color);
			}

			@Override
			public int getLegendItemCount() {
				return legendWaveLengths.length;
			}

			@Override
			public LegendItemProvider getLegendItemProvider() {
				return this;
			}
		}
	}

	/**
	 * Opens the named asset, splits each line on a single space, and reads the first two fields as
	 * argument and value.
	 */
	static ArrayList<NumericData> readData(View view, String fileName) {
		AssetManager am = view.getResources().getAssets();
		ArrayList<NumericData> result = new ArrayList<NumericData>();
		InputStream is = null;
		try {
			is = am.open(fileName);
			BufferedReader dataReader = new BufferedReader(new InputStreamReader(is));
			String elementInfoLine = dataReader.readLine();
			int index = 0;
			while (elementInfoLine != null) {
				String[] elementInfos = elementInfoLine.split(" ");
				if (index % 3 == 0)
					result.add(new NumericData(Double.parseDouble(elementInfos[0]), Double.parseDouble(elementInfos[1])));
				elementInfoLine = dataReader.readLine();
				index++;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closing in finally releases the stream even when reading fails partway.
			try {
				if (is != null)
					is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
}
