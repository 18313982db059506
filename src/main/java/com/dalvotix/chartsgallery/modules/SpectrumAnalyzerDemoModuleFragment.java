/*
 * Loads a stereo 16-bit sample stream from an asset, plots both channels over time, and animates a
 * frequency spectrum of a sliding 2048-sample window. configureModule builds the data first, then
 * both charts, and ties a Controller to the layout's attach and detach events. While the layout is
 * attached, the Controller ticks about every 30 ms. Each tick moves the window by the number of
 * samples that matches the elapsed wall-clock time, then recomputes the spectrum. The window
 * bounds, the averaged sample array and the FFT buffers are fields shared by these steps. The
 * frequency chart reads its points from SpectrumAnalyzerDataAdapter, which tells the chart to
 * reload after each update.
 */
package com.dalvotix.chartsgallery.modules;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvotix.chartsgallery.DXDemoApplication;
import com.dalvotix.chartsgallery.R;
import com.dalvotix.chartsgallery.utils.LoadingDrawable;
import com.dalvotix.chartsgallery.utils.SoundTrackData;
import com.dalvotix.chartsgallery.utils.adapters.DateTimeDataAdapter;
import com.dalvotix.chartsgallery.utils.datatypes.DateTimeData;
import com.dalvotix.chartsgallery.utils.datatypes.NumericData;
import com.dalvotix.dxcharts.AxisLabel;
import com.dalvotix.dxcharts.AxisLayout;
import com.dalvotix.dxcharts.AxisNavigationMode;
import com.dalvotix.dxcharts.AxisStyle;
import com.dalvotix.dxcharts.AxisTitle;
import com.dalvotix.dxcharts.ChangeableSeriesData;
import com.dalvotix.dxcharts.Chart;
import com.dalvotix.dxcharts.DateTimeAxisX;
import com.dalvotix.dxcharts.DateTimeMeasureUnit;
import com.dalvotix.dxcharts.DateTimeRange;
import com.dalvotix.dxcharts.DateTimeStrip;
import com.dalvotix.dxcharts.LineSeries;
import com.dalvotix.dxcharts.LineSeriesStyle;
import com.dalvotix.dxcharts.LogarithmicOptions;
import com.dalvotix.dxcharts.NumericAxisX;
import com.dalvotix.dxcharts.NumericAxisY;
import com.dalvotix.dxcharts.NumericRange;
import com.dalvotix.dxcharts.NumericSeriesData;
import com.dalvotix.dxcharts.SeriesDataChangedListener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SpectrumAnalyzerDemoModuleFragment extends DXDemoModuleFragmentBase {

    /**
     * Divisor that maps signed 16-bit samples to about -1..1; -32768 maps just below -1.
     */
    private final double SIXTEEN_BIT_SAMPLE_MAX_VALUE = 32767;
    /**
     * The value lies far below the frequency axis minimum of -150, so a silent bin drops off the
     * visible chart.
     */
    private final double MIN_DB = -500; //Mathematical log10(0) is negative infinity, force min db to -500
    private SpectrumAnalyzerDataAdapter spectrumAnalyzerDataAdapter;
    private LineSeries freqSeries;
    private double[] averageChannelNormalized;
    /**
     * Wall-clock time of the previous tick; moveToNextFrame turns the gap since then into a sample
     * count.
     */
    private Date lastDate;
    /**
     * Highlight on the channel chart's time axis that marks the analyzed window;
     * configureChannelChart creates it and moveFrame shifts it.
     */
    private DateTimeStrip strip;
    private Controller controller = new Controller();
    /**
     * Epoch origin for every sample timestamp, so the time axis shows elapsed minutes and seconds.
     */
    private Date basisDate = new Date(0);
    /**
     * Inclusive window bounds into averageChannelNormalized that stay 2048 samples apart: both
     * move by the same diff, and a reset sets them to 0 and 2047.
     */
    private int frameStartIndex = 0;
    private int frameEndIndex = 2048 - 1;
    /**
     * Reused FFT buffers; Transform needs a power-of-two length, and 2048 also fixes the window
     * size.
     */
    private final double[] realSpectrum = new double[2048];
    private final double[] imaginarySpectrum = new double[2048];

    public SpectrumAnalyzerDemoModuleFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    @Override
    void configureModule(View layout) {
        Chart channelChart = layout.findViewById(R.id.chart_channel);
        Chart frequencyChart = layout.findViewById(R.id.chart_frequency);
        initData(layout);
        configureChannelChart(channelChart);
        configureFrequencyChart(frequencyChart);
        // Frames are driven only while the layout is attached; on detach, stop removes the pending
        // callback so no further ticks run.
        layout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                controller.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                controller.stop();
            }
        });
        // Starts the elapsed-time clock here, so the first tick advances the window by the time
        // since configuration.
        lastDate = new Date();
        super.configureModule(layout);
    }

    void initData(View layout) {
        // Samples are interleaved in pairs; the loop visits each pair once at its odd index i, and
        // k counts the pairs.
        short[] readData = DataReader.readData(layout);
        ArrayList<DateTimeData> leftChannel = new ArrayList<>();
        ArrayList<DateTimeData> rightChannel = new ArrayList<>();
        int length = readData.length;
        // Sized to the full sample count, but only the first length / 2 entries get filled, one
        // per pair; moveFrame keeps the window inside that filled half.
        averageChannelNormalized = new double[length];
        for (int i = 1, k = 0; i < length; i += 2, k += 1) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(basisDate);
            // For odd i, i / 2.0 equals k + 0.5. It is scaled by the per-sample period and by
            // 1000, then truncated to whole milliseconds. For example, i = 1 gives half a period,
            // which truncates to 0 ms.
            double milliseconds = i / 2.0 * 4.5351473922902495e-05 * 1000.0;
            cal.add(Calendar.MILLISECOND, (int) milliseconds);
            // The odd-indexed sample goes to the left channel and the even sample before it goes
            // to the right.
            double left = readData[i] / SIXTEEN_BIT_SAMPLE_MAX_VALUE;
            double right = readData[i - 1] / SIXTEEN_BIT_SAMPLE_MAX_VALUE;
            leftChannel.add(new DateTimeData(cal.getTime(), left));
            rightChannel.add(new DateTimeData(cal.getTime(), right));
            // The spectrum is computed from this mono average of the pair.
            averageChannelNormalized[k] = (left + right) / 2;
        }

        // Bin spacing is 22050 / 2 / 1024 ≈ 10.77 Hz, so the 1024 bins span 0 to about 11014 Hz.
        double dt = 22050. / 2 / 1024.;
        ArrayList<NumericData> freqData = new ArrayList<>();
        // Seeds zero-valued bins so the frequency series has its arguments before the first tick;
        // recalculateFrequencySpectrum reuses these arguments.
        for (int i = 0; i < 1024; i++) {
            freqData.add(new NumericData(i * dt, 0));
        }

        SoundTrackData data = new SoundTrackData();
        data.setLeftChannel(leftChannel);
        data.setRightChannel(rightChannel);
        data.setFrequencyData(freqData);
        spectrumAnalyzerDataAdapter = new SpectrumAnalyzerDataAdapter(data);
    }

    void configureChannelChart(final Chart chart) {
        boolean nightModeEnabled = DXDemoApplication.getInstance().getNightModeEnabled();
        chart.setTheme(nightModeEnabled ? R.style.ChartTheme_Dark : R.style.ChartTheme_Light);
        chart.setLoadingDrawable(new LoadingDrawable(getContext()));

        LineSeries leftChannelSeries = new LineSeries();
        leftChannelSeries.setStyle(new LineSeriesStyle());
        leftChannelSeries.getStyle().setStrokeThickness(getResources().getDimension(R.dimen.spectrum_analyzer_line_thickness));
        leftChannelSeries.setData(new DateTimeDataAdapter(spectrumAnalyzerDataAdapter.getData().getLeftChannel()));

        LineSeries rightChannelSeries = new LineSeries();
        rightChannelSeries.setStyle(new LineSeriesStyle());
        rightChannelSeries.getStyle().setStrokeThickness(getResources().getDimension(R.dimen.spectrum_analyzer_line_thickness));
        rightChannelSeries.setData(new DateTimeDataAdapter(spectrumAnalyzerDataAdapter.getData().getRightChannel()));

        chart.addSeries(leftChannelSeries);
        chart.addSeries(rightChannelSeries);

        DateTimeAxisX axisX = new DateTimeAxisX();
        // Kept in a field so moveFrame can shift its limits on every tick.
        strip = new DateTimeStrip();
        axisX.addStrip(strip);
        // Milliseconds match the millisecond offsets that initData gives the timestamps.
        axisX.setMeasureUnit(DateTimeMeasureUnit.MILLISECOND);
        axisX.setLabel(new AxisLabel());
        axisX.getLabel().setTextFormat("mm:ss");
        axisX.setStyle(new AxisStyle());
        axisX.getStyle().setMajorTickmarksVisible(true);
        axisX.getStyle().setMajorGridlinesVisible(true);
        axisX.getStyle().setMinorTickmarksVisible(true);

        DateTimeRange range = new DateTimeRange();
        range.setSideMargin(0);
        axisX.setRange(range);
        chart.setAxisX(axisX);

        NumericAxisY leftVerticalAxis = new NumericAxisY();
        leftVerticalAxis.setLayout(new AxisLayout());
        // The two Y axes take the anchor spans 0.51–1.0 and 0–0.49, with a small gap between them,
        // so each channel draws in its own pane over the shared time axis.
        leftVerticalAxis.getLayout().setAnchor1(1.);
        leftVerticalAxis.getLayout().setAnchor2(0.51);
        leftVerticalAxis.setStyle(new AxisStyle());
        leftVerticalAxis.getStyle().setMajorGridlinesVisible(true);
        leftVerticalAxis.getStyle().setMajorTickmarksVisible(true);
        leftVerticalAxis.setTitle(new AxisTitle());
        leftVerticalAxis.getTitle().setText("Left Channel");

        NumericAxisY rightVerticalAxis = new NumericAxisY();
        rightVerticalAxis.setLayout(new AxisLayout());
        rightVerticalAxis.getLayout().setAnchor1(0.49);
        rightVerticalAxis.getLayout().setAnchor2(0.);
        rightVerticalAxis.setStyle(new AxisStyle());
        rightVerticalAxis.getStyle().setMajorGridlinesVisible(true);
        rightVerticalAxis.getStyle().setMajorTickmarksVisible(true);
        rightVerticalAxis.setTitle(new AxisTitle());
        rightVerticalAxis.getTitle().setText("Right Channel");

        leftChannelSeries.setAxisY(leftVerticalAxis);
        rightChannelSeries.setAxisY(rightVerticalAxis);

        chart.setAxisYNavigationMode(AxisNavigationMode.SCROLLING_AND_ZOOMING);
        chart.setAxisXNavigationMode(AxisNavigationMode.SCROLLING_AND_ZOOMING);
    }

    void configureFrequencyChart(final Chart chart) {
        boolean nightModeEnabled = DXDemoApplication.getInstance().getNightModeEnabled();
        chart.setTheme(nightModeEnabled ? R.style.ChartTheme_Dark : R.style.ChartTheme_Light);
        chart.setLoadingDrawable(new LoadingDrawable(getContext()));


        NumericAxisX axisX = new NumericAxisX();
        // The logarithmic X axis runs from 30 Hz to 11025 (22050 / 2 in integer arithmetic), so
        // the 0 Hz bin and the next two bins fall left of the visible range.
        axisX.setLogarithmicOptions(new LogarithmicOptions());
        NumericRange rangeX = new NumericRange();
        rangeX.setMin(30);
        rangeX.setMax(22050 / 2);
        rangeX.setSideMargin(0);
        axisX.setRange(rangeX);
        axisX.setStyle(new AxisStyle());
        axisX.getStyle().setMajorGridlinesVisible(true);
        axisX.getStyle().setMajorTickmarksVisible(true);
        axisX.getStyle().setMinorGridlinesVisible(true);
        axisX.getStyle().setMinorTickmarksVisible(true);
        axisX.setTitle(new AxisTitle());
        axisX.getTitle().setText("Hz");

        NumericAxisY axisY = new NumericAxisY();
        NumericRange rangeY = new NumericRange();
        // Samples stay within about -1..1 and Transform divides by n, so each bin's magnitude is
        // at most about 1 and its dB value is at most about 0.
        rangeY.setMin(-150);
        rangeY.setMax(0);
        rangeY.setSideMargin(0);
        axisY.setRange(rangeY);
        axisY.setStyle(new AxisStyle());
        axisY.getStyle().setMajorGridlinesVisible(true);
        axisY.setTitle(new AxisTitle());
        axisY.getTitle().setText("Frequency Spectrum, dB");

        freqSeries = new LineSeries();
        freqSeries.setStyle(new LineSeriesStyle());
        freqSeries.getStyle().setStroke(0xFF67AC5B);
        freqSeries.getStyle().setStrokeThickness(getResources().getDimension(R.dimen.spectrum_analyzer_line_thickness));
        // The adapter itself serves as the series data, so its reload notifications redraw the
        // spectrum.
        freqSeries.setData(spectrumAnalyzerDataAdapter);

        chart.addSeries(freqSeries);
        chart.setAxisX(axisX);
        chart.setAxisY(axisY);
        chart.setAxisXNavigationMode(AxisNavigationMode.SCROLLING_AND_ZOOMING);
        chart.setAxisYNavigationMode(AxisNavigationMode.SCROLLING_AND_ZOOMING);
    }

    public void moveToNextFrame() {
        // Converts elapsed time to samples as diff / 1000 * 22050, truncated; a 30 ms gap gives
        // 661.5, so the window moves 661 samples. The spectrum is recomputed after the move
        // because it reads frameStartIndex.
        Date currentDate = new Date();
        double diff = currentDate.getTime() - lastDate.getTime();
        lastDate = currentDate;
        moveFrame((int) (diff / 1000 * 22050));
        recalculateFrequencySpectrum();
    }

    void moveFrame(int diff) {
        int newFrameEndIndex = frameEndIndex + diff;
        // Both bounds advance while the end stays below length / 2, the filled part of
        // averageChannelNormalized; otherwise the window returns to the start and the track loops.
        // Keeping the end in range also keeps the 2048-sample copy in recalculateFrequencySpectrum
        // inside the array.
        if (newFrameEndIndex < averageChannelNormalized.length / 2) {
            frameStartIndex += diff;
            frameEndIndex = newFrameEndIndex;
        } else {
            frameStartIndex = 0;
            frameEndIndex = 2048 - 1;
        }
        // Uses the same per-sample period as initData to turn the window indices into times for
        // the strip; the max limit is the min plus the window width, each truncated to whole
        // milliseconds.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(basisDate);
        calendar.add(Calendar.MILLISECOND, (int) (frameStartIndex * (4.5351473922902495e-05) * 1000));
        strip.setMinLimit(calendar.getTime());
        calendar.add(Calendar.MILLISECOND, (int) ((frameEndIndex - frameStartIndex) * (4.5351473922902495e-05) * 1000));
        strip.setMaxLimit(calendar.getTime());
    }

    @Override
    public int getFragmentLayoutID() {
        return R.layout.layout_spectrum_analyzer_module;
    }

    void recalculateFrequencySpectrum() {
        // Copies the current window. The imaginary buffer is zeroed because the input is real and
        // Transform left its previous output in both arrays.
        System.arraycopy(averageChannelNormalized, frameStartIndex, realSpectrum, 0, 2048);
        Arrays.fill(imaginarySpectrum, 0);
        FastFourierTransformation.Transform(realSpectrum, imaginarySpectrum);
        ArrayList<NumericData> values = new ArrayList<>();
        // Only the first 1024 bins are used, since the upper half of a real input's spectrum
        // mirrors the lower half.
        for (int i = 0; i < 1024; i++) {
            // This is the bin's magnitude; for example, re 0.1 and im 0 give 20 * log10(0.1) = -20
            // dB.
            double power = Math.sqrt(realSpectrum[i] * realSpectrum[i] + imaginarySpectrum[i] * imaginarySpectrum[i]);
            double db = power != 0 ? 20 * Math.log10(power) : MIN_DB;
            // Reuses each bin's frequency from the current list, so the arguments stay at i * dt
            // across updates.
            values.add(new NumericData(spectrumAnalyzerDataAdapter.getData().getFrequencyData().get(i).getArgument(), db));
        }
        // A freshly built list is passed each time, so updateFrequencyData sees a new object and
        // notifies the chart.
        spectrumAnalyzerDataAdapter.updateFrequencyData(values);
    }

    // In-place iterative radix-2 FFT; the result is divided by the number of samples
    static class FastFourierTransformation {
        /**
         * Both arrays must have the same power-of-two length; nLogM is the stage count, which is
         * 11 for 2048.
         */
        static void Transform(double[] re, double[] im) {
            // -1 selects the negative exponent of the forward transform.
            double sign = -1;
            int n = re.length;
            int nLogM = (int) (Math.log(re.length) / Math.log(2));

            // Bit-reversal permutation: j holds the bit-reversed index of i, and each pair is
            // swapped once, only when i < j. The inner k loop adds one to j from the top bit down,
            // clearing set bits as it carries. For n = 8, i = 1 pairs with 4 and i = 3 pairs with
            // 6.
            for (int i = 0, j = 0; i < re.length - 1; i++) {
                if (i < j) {
                    double tempr = re[i];
                    double tempi = im[i];
                    re[i] = re[j];
                    im[i] = im[j];
                    re[j] = tempr;
                    im[j] = tempi;
                }
                int k = n / 2;
                while (k <= j) {
                    j -= k;
                    k /= 2;
                }

                j += k;
            }

            // mMax is half the span of a butterfly and iStep is its full span; both double after
            // each stage.
            int mMax = 1;
            int iStep = 2 * mMax;

            // (wpkr, wpki) is the twiddle step. It starts at -1 + 0i, the angle -π, for the first
            // stage, where mMax = 1.
            double wpkr = -1;
            double wpki = 0.0;
            for (int a = 0; a < nLogM; a++) {
                double wr = 1;
                double wi = 0.0;
                for (int b = 0; b < mMax; b++) {
                    for (int i2 = b; i2 < n; i2 += iStep) {
                        // The partner element sits mMax away. Its value times the twiddle (wr, wi)
                        // is subtracted to form the partner and added to form element i2.
                        int j = i2 + mMax;

                        double tempr = wr * re[j] - wi * im[j];
                        double tempi = wi * re[j] + wr * im[j];

                        re[j] = re[i2] - tempr;
                        im[j] = im[i2] - tempi;

                        re[i2] += tempr;
                        im[i2] += tempi;
                    }
                    // Rotates the twiddle by one step using complex multiplication.
                    double wtemp = wr;
                    wr = wr * wpkr - wi * wpki;
                    wi = wtemp * wpki + wi * wpkr;
                }
                // Half-angle formulas halve the step angle for the next stage: -1 + 0i becomes 0 -
                // 1i, then about 0.707 - 0.707i. wpki must be computed first, while wpkr still
                // holds the old cosine.
                wpki = sign * Math.sqrt((1.0 - wpkr) / 2.0);
                wpkr = Math.sqrt((1.0 + wpkr) / 2.0);
                mMax = iStep;
                iStep *= 2;
            }

            // normalize
            for (int i = 0; i < n; i++) {
                re[i] /= n;
                im[i] /= n;
            }
        }
    }

    class Controller implements Runnable {
        /**
         * The no-argument Handler binds to the looper of the thread that constructs the fragment.
         * run ticks one frame and then re-posts itself, so frames repeat every DELAY ms until stop
         * removes the callback.
         */
        Handler handler = new Handler();
        private static final int DELAY = 30;

        @Override
        public void run() {
            moveToNextFrame();
            handler.postDelayed(this, DELAY);
        }

        void start() {
            handler.postDelayed(this, DELAY);
        }

        void stop() {
            handler.removeCallbacks(this);
        }
    }

    static class DataReader {
        static short[] readData(View layout) {
            InputStream inputStream = null;
            short[] result = null;
            try {
                // Sizes the buffer from available() and decodes the bytes as little-endian signed
                // 16-bit values; with an odd byte count, length / 2 leaves the trailing byte out.
                inputStream = layout.getResources().getAssets().open("sound.bin");

                int length = inputStream.available();

                byte[] bytes = new byte[length];
                inputStream.read(bytes);

                result = new short[length / 2];

                ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(result);
            } catch (IOException ex) {
                // a missing or unreadable asset leaves the result null
            } finally {
                // close sits in its own try that catches any Exception, which also covers
                // inputStream still being null after a failed open.
                try {
                    inputStream.close();
                } catch (Exception e) {
                }
            }
            // Null when opening or reading threw an IOException.
            return result;
        }
    }

    /**
     * Serves the spectrum list to the chart. Every getter reads whatever list SoundTrackData holds
     * at that moment, so reads after updateFrequencyData see the new values.
     */
    private class SpectrumAnalyzerDataAdapter implements NumericSeriesData, ChangeableSeriesData {
        private SoundTrackData data;
        private List<SeriesDataChangedListener> listeners = new ArrayList<>();

        public SpectrumAnalyzerDataAdapter(SoundTrackData data) {
            this.data = data;
        }

        public void updateFrequencyData(ArrayList<NumericData> frequencyData) {
            // Compares references, not contents: only a different list object triggers onReloaded
            // on each registered listener.
            if (data.getFrequencyData() != frequencyData) {
                data.setFrequencyData(frequencyData);
                for (SeriesDataChangedListener listener : listeners) {
                    listener.onReloaded();
                }
            }
        }

        public SoundTrackData getData() {
            return data;
        }

        @Override
        public int getDataCount() {
            return data.getFrequencyData().size();
        }

        @Override
        public double getArgument(int index) {
            return data.getFrequencyData().get(index).getArgument();
        }

        @Override
        public double getValue(int index) {
            return data.getFrequencyData().get(index).getValue();
        }

        @Override
        public void addChangedListener(SeriesDataChangedListener seriesDataChangedListener) {
            // A listener added twice is stored and notified twice; remove drops only its first
            // occurrence.
            listeners.add(seriesDataChangedListener);
        }

        @Override
        public void removeChangedListener(SeriesDataChangedListener seriesDataChangedListener) {
            listeners.remove(seriesDataChangedListener);
        }
    }
}
