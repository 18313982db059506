/*
 * Puts a ViewPager's touch handling behind one flag, so a screen can lock swiping while still
 * changing pages in code.
 */
package com.dalvotix.chartsgallery.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swipes can be turned off with setTouchChangingTab(false); setCurrentItem
 * still changes the page.
 */
public class SimpleViewPager extends ViewPager {
    private boolean mTouchChangingTab = true;

    public SimpleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchChangingTab(boolean enabled) {
        mTouchChangingTab = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When the flag is off, the && short-circuit skips super entirely and returns false. The
        // pager then neither takes gestures from its children nor starts a drag.
        return mTouchChangingTab && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mTouchChangingTab && super.onTouchEvent(event);
    }
}
