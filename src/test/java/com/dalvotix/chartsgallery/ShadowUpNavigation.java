/*
 * Robolectric shadow for the hidden ActivityClient: it keeps the intent that navigateUpTo receives
 * in a static field instead of navigating, and reports success. Nothing shown clears the field, so
 * it holds the last up intent recorded in the JVM.
 */
package com.dalvotix.chartsgallery;

import android.content.Intent;
import android.os.IBinder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's host has no task stack to navigate up in: this records the up intent instead.
 */
@Implements(className = "android.app.ActivityClient", isInAndroidSdk = false)
public class ShadowUpNavigation {
    /**
     * Null until the first navigateUpTo call.
     */
    static Intent sUpIntent;

    @Implementation
    protected boolean navigateUpTo(IBinder token, Intent upIntent, String resolvedType, int resultCode, Intent resultData) {
        sUpIntent = upIntent;
        return true;
    }
}
