/*
 * Lives in the androidx package so that tests can reach the mDelegateDrawable of a
 * VectorDrawableCompat and ask Robolectric which resource created it.
 */
package androidx.vectordrawable.graphics.drawable;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;

/**
 * The resource a VectorDrawableCompat was loaded from, for the tests.
 */
public final class Icons {
    public static int resourceId(Drawable icon) {
        return shadowOf(((VectorDrawableCompat) icon).mDelegateDrawable).getCreatedFromResId();
    }
}
