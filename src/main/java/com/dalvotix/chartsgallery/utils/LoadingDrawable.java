/*
 * A solid ColorDrawable whose colour is looked up once, when it is constructed, from the
 * colorAccent resource of the given context.
 */
package com.dalvotix.chartsgallery.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;

import com.dalvotix.chartsgallery.R;

/**
 * What a chart shows while it loads: a plain fill in the theme's accent colour.
 */
public class LoadingDrawable extends ColorDrawable {
    public LoadingDrawable(Context context) {
        super(ContextCompat.getColor(context, R.color.colorAccent));
    }
}
