/*
 * Shows the current demo module in a screen with a navigation drawer. onCreate sets up the
 * toolbar, the drawer toggle and the navigation menu filled from DXDemoApplication, then loads the
 * current module's fragment. A drawer selection is only stored, and the drawer is closed; the
 * stored item is acted on in onDrawerClosed. Toolbar options run at once. Both paths go through
 * chooseMenuAction, which goes home, opens the about screen, or asks the application to switch
 * module and then swaps the fragment.
 */
package com.dalvotix.chartsgallery;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dalvotix.chartsgallery.modules.DXDemoModuleInfo;
import com.google.android.material.navigation.NavigationView;

public class DetailActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private DrawerLayout mDrawerLayoutMainMenu;
    private ActionBarDrawerToggle mDrawerToggleMainMenu;
    /**
     * Drawer item the user picked, kept until the drawer has finished closing and then cleared.
     */
    private MenuItem selectedItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail);
        Toolbar toolbar = findViewById(R.id.detail_toolbar);
        setSupportActionBar(toolbar);

        final TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.detailTitleTextColor, typedValue, true);
        toolbar.setTitleTextColor(typedValue.data);

        mDrawerLayoutMainMenu = findViewById(R.id.drawer_layout_main_menu);
        // Besides toggling, this subclass restyles the drawer's own toolbar title each time the
        // drawer opens, if that toolbar is found.
        mDrawerToggleMainMenu = new ActionBarDrawerToggle(this, mDrawerLayoutMainMenu, toolbar, R.string.menu_navigation_open, R.string.menu_navigation_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                Toolbar tb = findViewById(R.id.menu_nav_toolbar);
                if (tb != null) {
                    tb.setTitle(R.string.menu_navigation_title);
                    final TypedValue typedValue = new TypedValue();
                    getTheme().resolveAttribute(R.attr.menuTitleTextColor, typedValue, true);
                    tb.setTitleTextColor(typedValue.data);
                }
            }
        };

        mDrawerLayoutMainMenu.addDrawerListener(mDrawerToggleMainMenu);
        // syncState matches the toolbar indicator to the drawer's current open or closed state.
        mDrawerToggleMainMenu.syncState();

        mDrawerLayoutMainMenu.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            // The stored action runs here, so the fragment swap starts only after the drawer has
            // closed.
            @Override
            public void onDrawerClosed(View drawerView) {
                if (selectedItem != null) {
                    chooseMenuAction(selectedItem);
                    selectedItem = null;
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        NavigationView navigationView = findViewById(R.id.left_drawer_main_menu);
        navigationView.setNavigationItemSelectedListener(this);

        Menu m = navigationView.getMenu();
        DXDemoApplication.getInstance().addMenuItems(m);

        setTitle(DXDemoApplication.getInstance().getCurrentModule().getModuleNameResID());

        // On recreation the fragment manager restores the previous fragment, so a fragment is only
        // added on first creation.
        if (savedInstanceState == null) {
            startDetailFragment(DXDemoApplication.getInstance().getCurrentModule());
        }

        // After layout, closes the start drawer if it is open.
        mDrawerLayoutMainMenu.post(() -> closeAllDrawers());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the toggle listener registered in onCreate.
        mDrawerLayoutMainMenu.removeDrawerListener(mDrawerToggleMainMenu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, and leaves the activity only when no drawer is open.
        if (!closeAllDrawers()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        chooseMenuAction(item);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        selectedItem = item;
        DrawerLayout drawer = findViewById(R.id.drawer_layout_main_menu);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    private void chooseMenuAction(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_nav_home)
            NavUtils.navigateUpTo(this, new Intent(this, MainActivity.class));
        else if (id == R.id.menu_nav_about) {
            Intent nextActivity = new Intent(getApplicationContext(), AboutActivity.class);
            startActivity(nextActivity);
        } else {
            // Any other id is treated as a module navigation id; null means that module is already
            // shown.
            NavigateModuleState state = DXDemoApplication.getInstance().changeCurrent(id);
            if (state != null)
                startDetailFragment(state.getModule());
        }
    }

    private void startDetailFragment(DXDemoModuleInfo info) {
        setTitle(info.getModuleNameResID());
        NavigationView navigationView = findViewById(R.id.left_drawer_main_menu);
        Menu m = navigationView.getMenu();
        // Checks the new module's menu item before the fragment is replaced.
        DXDemoApplication.getInstance().setActiveMenuItem(m);
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                .replace(R.id.detail_activity_container, info.getModuleFragment())
                .commit();
        // Asks for the options menu to be recreated for the new fragment.
        invalidateOptionsMenu();
    }

    /**
     * Returns true only when the start drawer was open and a close was requested.
     */
    private boolean closeAllDrawers() {
        if (mDrawerLayoutMainMenu.isDrawerOpen(Gravity.START)) {
            mDrawerLayoutMainMenu.closeDrawer(Gravity.START);
            return true;
        }
        return false;
    }
}
