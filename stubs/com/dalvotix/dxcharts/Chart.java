// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view that keeps its settings and series. Instead of drawing, each change while it is attached
 * to a window posts one render pass to the main looper: the pass loads stale series data, colours
 * the points, collects the legend items and formats the axes' label range.
 */
public class Chart extends View {
    final List<Series> mSeries = new ArrayList<>();
    final List<CustomLegendItem> mLegendItems = new ArrayList<>();
    AxisX mAxisX;
    NumericAxisY mAxisY;
    Hint mHint;
    Legend mLegend;
    ChartStyle mStyle;
    Drawable mLoadingDrawable;
    RenderMode mRenderMode;
    DrawingListener mDrawingListener;
    SelectionChangedListener mSelectionChangedListener;
    SelectionKind mSelectionKind = SelectionKind.POINT;
    SelectionMode mSelectionMode = SelectionMode.SINGLE;
    SelectionBehavior mSelectionBehavior;
    SeriesPointInfo mSelected;
    int mHintSeries = -1;
    int mHintPoint = -1;
    AxisNavigationMode mAxisXNavigationMode;
    AxisNavigationMode mAxisYNavigationMode;
    double mAxisMaxZoomPercent;
    boolean mRotated;
    boolean mScrollIndicatorsEnabled = true;
    private boolean mSuspended;
    private boolean mPosted;
    private final Runnable mRenderPass = this::render;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr, RenderMode renderMode) {
        super(context, attrs, defStyleAttr);
        mRenderMode = renderMode;
    }

    /**
     * The chart's background is the style's android:background colour.
     */
    public void setTheme(int style) {
        TypedArray a = getContext().obtainStyledAttributes(style, new int[]{android.R.attr.background});
        setBackgroundColor(a.getColor(0, 0));
        a.recycle();
    }

    public void addSeries(Series series) {
        mSeries.add(series);
        series.mChart = this;
        requestRender();
    }

    public Series[] getSeries() {
        return mSeries.toArray(new Series[0]);
    }

    public void removeAllSeries() {
        for (Series series : mSeries)
            series.mChart = null;
        mSeries.clear();
        requestRender();
    }

    public AxisX getAxisX() {
        return mAxisX;
    }

    public void setAxisX(AxisX axis) {
        mAxisX = axis;
    }

    public NumericAxisY getAxisY() {
        return mAxisY;
    }

    public void setAxisY(NumericAxisY axis) {
        mAxisY = axis;
    }

    public Hint getHint() {
        return mHint;
    }

    public void setHint(Hint hint) {
        mHint = hint;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setLegend(Legend legend) {
        mLegend = legend;
    }

    public ChartStyle getStyle() {
        return mStyle;
    }

    public void setStyle(ChartStyle style) {
        mStyle = style;
    }

    public void setLoadingDrawable(Drawable drawable) {
        mLoadingDrawable = drawable;
    }

    public void setDrawingListener(DrawingListener listener) {
        mDrawingListener = listener;
    }

    public void setSelectionChangedListener(SelectionChangedListener listener) {
        mSelectionChangedListener = listener;
    }

    public void setSelectionKind(SelectionKind kind) {
        mSelectionKind = kind;
    }

    public void setSelectionMode(SelectionMode mode) {
        mSelectionMode = mode;
    }

    public void setAxisXNavigationMode(AxisNavigationMode mode) {
        mAxisXNavigationMode = mode;
    }

    public void setAxisYNavigationMode(AxisNavigationMode mode) {
        mAxisYNavigationMode = mode;
    }

    public void setAxisMaxZoomPercent(double percent) {
        mAxisMaxZoomPercent = percent;
    }

    public void setRotated(boolean rotated) {
        mRotated = rotated;
    }

    public void setScrollIndicatorsEnabled(boolean enabled) {
        mScrollIndicatorsEnabled = enabled;
    }

    /**
     * Remembers which point's hint is shown; series index 0 is getSeries()[0].
     */
    public void showHint(int seriesIndex, int pointIndex) {
        mHintSeries = seriesIndex;
        mHintPoint = pointIndex;
    }

    public void suspendRender() {
        mSuspended = true;
    }

    public void resumeRender() {
        mSuspended = false;
        requestRender();
    }

    void requestRender() {
        if (!mSuspended && !mPosted && isAttachedToWindow()) {
            mPosted = true;
            post(mRenderPass);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestRender();
    }

    private void render() {
        mPosted = false;
        if (mDrawingListener != null)
            mDrawingListener.onDrawingStarted();
        if (mStyle != null && mStyle.mBackgroundColor != 0)
            setBackgroundColor(mStyle.mBackgroundColor);
        mLegendItems.clear();
        for (Series series : mSeries) {
            if (series.mVisible && series.isStale())
                series.load();
            LegendItemProvider provider = series.mPointColorizer == null ? null : series.mPointColorizer.getLegendItemProvider();
            for (int i = 0; provider != null && i < provider.getLegendItemCount(); i++)
                mLegendItems.add(provider.getLegendItem(i));
        }
        format(mAxisX);
        format(mAxisY);
        for (Series series : mSeries)
            format(series.mAxisY);
        if (mDrawingListener != null)
            mDrawingListener.onDrawingFinished();
    }

    /**
     * Formats the lowest and highest loaded argument (X axis) or value (Y axes) of the visible
     * series on the axis.
     */
    private void format(Axis axis) {
        if (axis == null || axis.mLabelTextFormatter == null)
            return;
        double min = Double.POSITIVE_INFINITY;
        double max = Double.NEGATIVE_INFINITY;
        for (Series series : mSeries) {
            NumericAxisY axisY = series.mAxisY != null ? series.mAxisY : mAxisY;
            double[] values = axis == mAxisX ? series.mArguments : axis == axisY ? series.mValues : null;
            for (int i = 0; series.mVisible && values != null && i < series.mCount; i++) {
                min = Math.min(min, values[i]);
                max = Math.max(max, values[i]);
            }
        }
        axis.format(min, max);
    }

    /**
     * A stand-in that draws nothing hit-tests plainly: a tap picks the point of series 0 whose
     * index is proportional to the tap's x across the view, and toggles its selection.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mSelectionMode != SelectionMode.NONE && !mSeries.isEmpty()) {
            int count = mSeries.get(0).mCount;
            if (count > 0) {
                int point = Math.max(0, Math.min(count - 1, (int) (event.getX() / getWidth() * count)));
                select(0, point, !isSelected(0, point));
            }
        }
        return true;
    }

    private boolean isSelected(int series, int point) {
        return mSelected != null && mSelected.mSeriesIndex == series && mSelected.getDataPointIndices()[0] == point;
    }

    /**
     * Selecting a point deselects the one selected before, in the same notification.
     */
    void select(int series, int point, boolean selected) {
        if (selected == isSelected(series, point))
            return;
        SeriesPointInfo deselected = mSelected;
        mSelected = selected ? new SeriesPointInfo(series, point) : null;
        if (mSelectionChangedListener != null)
            mSelectionChangedListener.onSelectionChanged(new SelectionChangedInfo(mSelected, deselected));
    }
}
