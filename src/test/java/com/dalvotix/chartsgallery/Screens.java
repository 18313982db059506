/*
 * Drives the app's screens under Robolectric. The main looper runs only when these helpers idle
 * it, so timers and posted work advance only then. open builds MainActivity, has the application
 * start a module, then builds DetailActivity from the intent that start recorded. module and page
 * read fragments from that DetailActivity, so open must come first. page and chart then reach a
 * page's root view and its chart.
 */
package com.dalvotix.chartsgallery;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalvotix.dxcharts.Chart;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Opens screens the way a user does, for the tests.
 */
public final class Screens {
    /**
     * Runs every main-looper task that is due now without moving the clock, so delayed or periodic
     * tasks stay queued.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances the paused main-looper clock by millis and runs each task that falls due on the
     * way; a 50 ms timer fires 10 times in idleFor(500).
     */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Robolectric draws no frames, so a view's scroll animation, such as a closing drawer, runs
     * only when the host calls computeScroll as each frame would.
     */
    public static void frames(View view, long millis) {
        // Each 16 ms step stands for one frame at roughly 60 per second; millis 100 gives steps at
        // t = 0, 16, …, 96, so 7 frames and 112 ms of clock.
        for (long t = 0; t < millis; t += 16) {
            view.computeScroll();
            idleFor(16);
        }
    }

    /**
     * Takes the next intent the application was asked to start and removes it from the shadow's
     * record, so a second call returns the following one.
     */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Opens gallery module i from the gallery, as a card click does.
     */
    public static DetailActivity open(int module) {
        // showModule gets a freshly set-up MainActivity and the module at index module, and starts
        // the detail screen; the intent it records is then used to build DetailActivity.
        DXDemoApplication app = DXDemoApplication.getInstance();
        app.showModule(Robolectric.buildActivity(MainActivity.class).setup().get(), app.getModules().get(module));
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, nextStarted()).setup().get();
        // Runs tasks posted while the activity was being set up before the caller inspects its
        // views.
        idle();
        return activity;
    }

    public static Fragment module(DetailActivity activity) {
        // The module's fragment is whatever sits in detail_activity_container, or null if nothing
        // is attached there.
        return activity.getSupportFragmentManager().findFragmentById(R.id.detail_activity_container);
    }

    /**
     * Taps tab k of a paged module and returns the root view of the page shown.
     */
    public static View page(DetailActivity activity, int k) {
        ((LinearLayout) activity.findViewById(R.id.tab_content)).getChildAt(k).performClick();
        // The tap above selects the page; 100 ms of looper time lets the page change and its
        // posted work finish before the lookup.
        idleFor(100);
        ViewPager pager = activity.findViewById(R.id.pager_content);
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives each page
        // fragment. The lookup goes through the module fragment's child manager. If no fragment
        // carries the tag, getView is called on null and throws.
        return module(activity).getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem()).getView();
    }

    /**
     * Returns the view with id chart under root, or null if root has none.
     */
    public static Chart chart(View root) {
        return root.findViewById(R.id.chart);
    }
}
