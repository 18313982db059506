/*
 * Tests the gallery screen under Robolectric. It covers the card list and its badges, the animated
 * title chart, the night-mode toggle with its relaunch, and the link on the About screen. The
 * tests share process-wide state, namely the default night mode and the application's title-chart
 * generator. Each test therefore starts its own MainActivity and runs the looper before asserting,
 * and the @After hook restores the night mode for the next test.
 */
package com.dalvotix.chartsgallery;

import static com.dalvotix.chartsgallery.Screens.idle;
import static com.dalvotix.chartsgallery.Screens.idleFor;
import static com.dalvotix.chartsgallery.Screens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.Icons;

import com.dalvotix.chartsgallery.utils.NumericArraySeriesDataAdapter;
import com.google.android.material.appbar.AppBarLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @After
    public void dayMode() {
        // setDefaultNightMode is static. Without this reset, a test that turns night mode on would
        // leave later tests running with night resources.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void galleryListsModulesAndRunsTitleChartUntilCollapsed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        String[] titles = {"Colorizer", "Spectrum Analyzer", "Logarithmic Scale", "Oscillator", "Financial Charts",
                "Realtime Line", "Selection", "Large Data", "Bar Views", "Line Views", "Multiple Axes", "Point Views",
                "Area Views", "Pie and Donut"};
        RecyclerView list = main.findViewById(R.id.item_list);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(14, adapter.getItemCount());
        for (int i = 0; i < titles.length; i++) {
            // Binds each position into a fresh holder instead of looking for holders already on
            // screen, so cards below the visible area are checked too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            assertEquals(titles[i], ((TextView) holder.itemView.findViewById(R.id.content_title)).getText().toString());
            assertFalse(((TextView) holder.itemView.findViewById(R.id.content_summary)).getText().toString().isEmpty());
            ImageView icon = holder.itemView.findViewById(R.id.content_image);
            assertEquals(DXDemoApplication.getInstance().getModules().get(i).getIconID(), shadowOf(icon.getBackground()).getCreatedFromResId());
            ImageView badge = holder.itemView.findViewById(R.id.badge_status);
            // Position 0 has the new badge, positions 2, 8 and 9 have the updated badge, and every
            // other card has no badge drawable at all.
            int expected = i == 0 ? R.drawable.ic_badge_new : i == 2 || i == 8 || i == 9 ? R.drawable.ic_badge_upd : 0;
            if (expected == 0)
                assertNull(badge.getDrawable());
            else
                assertEquals(expected, shadowOf(badge.getDrawable()).getCreatedFromResId());
        }

        // The title chart's data adapter comes from the application object, so the test can watch
        // its points while the activity runs.
        NumericArraySeriesDataAdapter data = DXDemoApplication.getInstance().getTitleChartDataGenerator().getDataAdapter();
        double last = data.getArgument(data.getDataCount() - 1);
        idleFor(50);
        // 50 ms of looper time must add exactly one point, one argument step past the previous
        // last point. The count holding at 200 shows that one point drops from the front for each
        // one added.
        assertEquals(last + 1, data.getArgument(data.getDataCount() - 1), 0);
        assertEquals(200, data.getDataCount());

        AppBarLayout appBar = main.findViewById(R.id.main_appbar);
        // Collapsing the app bar without animation should pause the chart and start an animation
        // on the version title.
        appBar.setExpanded(false, false);
        idleFor(100);
        assertNotNull(main.findViewById(R.id.main_version_title).getAnimation());
        last = data.getArgument(data.getDataCount() - 1);
        idleFor(500);
        // The last argument is unchanged after 500 ms, which shows no points were added while the
        // app bar was collapsed.
        assertEquals(last, data.getArgument(data.getDataCount() - 1), 0);
    }

    @Test
    public void nightModeTogglesAndRelaunchesAtTheSameScrollPosition() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(R.drawable.ic_moon, Icons.resourceId(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().getItem(0).getIcon()));
        RecyclerView list = main.findViewById(R.id.item_list);
        // Scrolling to 8 makes the first visible position non-zero, which the relaunch must then
        // restore.
        list.scrollToPosition(8);
        idle();
        int position = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        assertTrue(position > 0);
        ((AppBarLayout) main.findViewById(R.id.main_appbar)).setExpanded(false, false);
        idleFor(100);

        // The menu click must flip the application's night-mode flag and start a new MainActivity,
        // whose intent is replayed below.
        shadowOf(main).clickMenuItem(R.id.night_mode);
        assertTrue(DXDemoApplication.getInstance().getNightModeEnabled());
        Intent relaunch = nextStarted();
        assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());

        MainActivity again = Robolectric.buildActivity(MainActivity.class, relaunch).setup().get();
        idle();
        RecyclerView relaunched = again.findViewById(R.id.item_list);
        // The same first visible position after relaunch shows that the scroll position carries
        // through the restart.
        assertEquals(position, ((LinearLayoutManager) relaunched.getLayoutManager()).findFirstVisibleItemPosition());
        // The menu icon now offers the way back: a moon in day mode, a sun in night mode.
        assertEquals(R.drawable.ic_sun, Icons.resourceId(((Toolbar) again.findViewById(R.id.toolbar)).getMenu().getItem(0).getIcon()));
        // The version title stays hidden after the relaunch and must become visible once the app
        // bar is expanded again.
        assertEquals(View.INVISIBLE, again.findViewById(R.id.main_version_title).getVisibility());
        ((AppBarLayout) again.findViewById(R.id.main_appbar)).setExpanded(true, false);
        idleFor(100);
        assertEquals(View.VISIBLE, again.findViewById(R.id.main_version_title).getVisibility());
    }

    @Test
    public void aboutOpensFromTheMenuAndItsLinkOpensTheSite() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.about);
        Intent intent = nextStarted();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        TextView text = about.findViewById(R.id.text3);
        String link = about.getString(R.string.app_site_in_about);
        // The text in text3 must end with the site link followed by a period.
        assertTrue(text.getText().toString().endsWith(" " + link + "."));
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] spans = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // The first clickable span must cover exactly the link text and nothing more.
        assertEquals(link, spanned.subSequence(spanned.getSpanStart(spans[0]), spanned.getSpanEnd(spans[0])).toString());
        // Calling the span directly, instead of simulating a tap, checks that it launches
        // ACTION_VIEW on the app_site URI.
        spans[0].onClick(text);
        Intent site = nextStarted();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(Uri.parse(about.getString(R.string.app_site)), site.getData());
    }
}
