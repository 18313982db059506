/*
 * Drives the module detail screen under Robolectric. The tests cover opening it from a gallery
 * card, moving through modules with the drawer and the toolbar arrows, leaving with Back, and
 * keeping tabs and pages in step. Each test interleaves actions with Screens calls such as idle,
 * idleFor and frames before it asserts, because drawer choices, page changes and the activity
 * starts read through nextStarted only appear after the looper has run. Menu indices are offset by
 * one from module indices because Home comes first.
 */
package com.dalvotix.chartsgallery;

import static com.dalvotix.chartsgallery.Screens.idle;
import static com.dalvotix.chartsgallery.Screens.frames;
import static com.dalvotix.chartsgallery.Screens.idleFor;
import static com.dalvotix.chartsgallery.Screens.module;
import static com.dalvotix.chartsgallery.Screens.nextStarted;
import static com.dalvotix.chartsgallery.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvotix.chartsgallery.modules.LogarithmicDemoModuleFragment;
import com.dalvotix.chartsgallery.modules.PieChartDemoModuleFragment;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    @Test
    public void cardOpensModuleWithTitleAndDrawerMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView list = main.findViewById(R.id.item_list);
        // Position 2 is the Logarithmic Scale card. Clicking it records a DetailActivity start,
        // and nextStarted hands that intent to a fresh activity build.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.content_card_view).performClick();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, nextStarted()).setup().get();
        idle();

        assertEquals("Logarithmic Scale", detail.getTitle().toString());
        assertTrue(module(detail) instanceof LogarithmicDemoModuleFragment);
        Menu menu = ((NavigationView) detail.findViewById(R.id.left_drawer_main_menu)).getMenu();
        // Sixteen items: Home first, then the fourteen modules in gallery order, then About last.
        // Module i therefore sits at menu index i + 1.
        assertEquals(16, menu.size());
        assertEquals(R.id.menu_nav_home, menu.getItem(0).getItemId());
        assertEquals(R.id.menu_nav_about, menu.getItem(15).getItemId());
        for (int i = 0; i < 14; i++) {
            MenuItem item = menu.getItem(i + 1);
            assertEquals(detail.getString(DXDemoApplication.getInstance().getModules().get(i).getModuleNameResID()), item.getTitle().toString());
            // Only the module that was opened, index 2, is checked.
            assertEquals(i == 2, item.isChecked());
        }
    }

    @Test
    public void drawerAndToolbarNavigateBetweenModules() {
        DetailActivity detail = open(0);
        DrawerLayout drawer = detail.findViewById(R.id.drawer_layout_main_menu);
        Menu menu = ((NavigationView) detail.findViewById(R.id.left_drawer_main_menu)).getMenu();

        // A drawer choice applies once the drawer has closed; the current module changes nothing.
        Fragment colorizer = module(detail);
        drawer.openDrawer(GravityCompat.START, false);
        // Identifier 0 selects module 0, which is already shown, so the same fragment instance
        // must still be there afterwards.
        menu.performIdentifierAction(0, 0);
        frames(drawer, 1000);
        assertSame(colorizer, module(detail));
        drawer.openDrawer(GravityCompat.START, false);
        menu.performIdentifierAction(2, 0);
        assertEquals("Colorizer", detail.getTitle().toString());
        frames(drawer, 1000);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals("Logarithmic Scale", detail.getTitle().toString());
        assertTrue(module(detail) instanceof LogarithmicDemoModuleFragment);

        // Previous and next wrap at both ends.
        shadowOf(detail).clickMenuItem(R.id.bar_up);
        // The up arrow steps backwards. Starting from module 2, the three clicks go to 1, then 0,
        // then wrap round to 13, Pie and Donut.
        shadowOf(detail).clickMenuItem(R.id.bar_up);
        shadowOf(detail).clickMenuItem(R.id.bar_up);
        idle();
        assertTrue(module(detail) instanceof PieChartDemoModuleFragment);
        // Module 13 is menu item 14 because of the Home offset. Item 3, which belongs to the
        // earlier module 2, must no longer be checked.
        assertTrue(menu.getItem(14).isChecked());
        assertFalse(menu.getItem(3).isChecked());
        // The down arrow steps forward from the last module, 13, and wraps round to module 0.
        shadowOf(detail).clickMenuItem(R.id.bar_down);
        idle();
        assertEquals("Colorizer", detail.getTitle().toString());

        // Back closes an open drawer before it leaves.
        drawer.openDrawer(GravityCompat.START, false);
        detail.onBackPressed();
        // isFinishing stays false, which shows that this Back press was taken by the open drawer.
        assertFalse(detail.isFinishing());
        frames(drawer, 1000);
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void drawerOpensAboutAndHome() {
        DetailActivity detail = open(5);
        DrawerLayout drawer = detail.findViewById(R.id.drawer_layout_main_menu);
        Menu menu = ((NavigationView) detail.findViewById(R.id.left_drawer_main_menu)).getMenu();
        drawer.openDrawer(GravityCompat.START, false);
        menu.performIdentifierAction(R.id.menu_nav_about, 0);
        frames(drawer, 1000);
        // About is checked through the activity start it records, which must name AboutActivity.
        assertEquals(AboutActivity.class.getName(), nextStarted().getComponent().getClassName());

        drawer.openDrawer(GravityCompat.START, false);
        menu.performIdentifierAction(R.id.menu_nav_home, 0);
        frames(drawer, 1000);
        // Home is checked through the up-navigation intent recorded by ShadowUpNavigation, not
        // through a started activity, and that intent must target MainActivity.
        assertEquals(MainActivity.class.getName(), ShadowUpNavigation.sUpIntent.getComponent().getClassName());
    }

    @Test
    public void tabsSwitchPagesAndFollowSwipes() {
        DetailActivity detail = open(0);
        LinearLayout tabs = detail.findViewById(R.id.tab_content);
        ViewPager pager = detail.findViewById(R.id.pager_content);
        // Module 0 has four pages, with one tab view per page in the tab strip.
        assertEquals(4, tabs.getChildCount());

        // Clicking tab 2 must move the pager to page 2 and mark only that tab's background as
        // selected.
        tabs.getChildAt(2).performClick();
        idleFor(100);
        assertEquals(2, pager.getCurrentItem());
        assertSelectedTab(tabs, 2);

        // This is the reverse direction: moving the pager in code, as a swipe would, must move the
        // selection to tab 1.
        pager.setCurrentItem(1);
        idleFor(100);
        assertSelectedTab(tabs, 1);
    }

    /**
     * Checks every tab: only the selected index carries the selected-border drawable and all
     * others the plain border, compared by the resource each background was created from.
     */
    private static void assertSelectedTab(LinearLayout tabs, int selected) {
        for (int i = 0; i < tabs.getChildCount(); i++)
            assertEquals(i == selected ? R.drawable.ic_button_horizontal_selected_border : R.drawable.ic_button_border,
                    shadowOf(tabs.getChildAt(i).getBackground()).getCreatedFromResId());
    }
}
