/*
 * Holds app-wide state: a static instance set in onCreate, the ordered list of demo modules, the
 * index of the module on screen, the night-mode flag and the title chart's generator. The module
 * list is built lazily on first use. Its order sets both the navigation order and the ids of the
 * navigation menu items. DetailActivity navigates through changeCurrent, addMenuItems and
 * setActiveMenuItem, while showModule picks a module and opens DetailActivity.
 */
package com.dalvotix.chartsgallery;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.Menu;

import androidx.appcompat.app.AppCompatDelegate;

import com.dalvotix.chartsgallery.modules.AreaViewsDemoModuleInfo;
import com.dalvotix.chartsgallery.modules.BarViewsDemoModuleInfo;
import com.dalvotix.chartsgallery.modules.ColorizerDemoModuleInfo;
import com.dalvotix.chartsgallery.modules.DXDemoModuleInfo;
import com.dalvotix.chartsgallery.modules.FinancialDemoModuleInfo;
import com.dalvotix.chartsgallery.modules.LargeDataDemoModuleInfo;
import com.dalvotix.chartsgallery.modules.LineViewsDemoModuleInfo;
import com.dalvotix.chartsgallery.modules.LogarithmicDemoModuleInfo;
import com.dalvotix.chartsgallery.modules.MultipleAxesDemoModuleInfo;
import com.dalvotix.chartsgallery.modules.OscillatorDemoModuleInfo;
import com.dalvotix.chartsgallery.modules.PieChartDemoModuleInfo;
import com.dalvotix.chartsgallery.modules.PointViewsDemoModuleInfo;
import com.dalvotix.chartsgallery.modules.RealtimeLineDemoModuleInfo;
import com.dalvotix.chartsgallery.modules.SelectionDemoModuleInfo;
import com.dalvotix.chartsgallery.modules.SpectrumAnalyzerDemoModuleInfo;

import java.util.ArrayList;

public class DXDemoApplication extends Application {
    /**
     * Number of navigation menu entries placed before the demo items, so module i sits at menu
     * index i + 1.
     */
    private static final int DEMOS_MENU_OFFSET = 1;
    /**
     * Set in onCreate and null before that.
     */
    private static DXDemoApplication mInstance;
    private ArrayList<DXDemoModuleInfo> mModules;
    private ChartTitleViewDataGenerator mTitleChartDataGenerator;

    /**
     * Index into mModules; it stays 0, the first module, until another is chosen.
     */
    private int mCurrentModuleId;
    private boolean isNightModeEnabled = false;

    public static DXDemoApplication getInstance() {
        return mInstance;
    }

    private void createModules() {
        mModules = new ArrayList<>();
        mModules.add(new ColorizerDemoModuleInfo());
        mModules.add(new SpectrumAnalyzerDemoModuleInfo());
        mModules.add(new LogarithmicDemoModuleInfo());
        mModules.add(new OscillatorDemoModuleInfo());
        mModules.add(new FinancialDemoModuleInfo());
        mModules.add(new RealtimeLineDemoModuleInfo());
        mModules.add(new SelectionDemoModuleInfo());
        mModules.add(new LargeDataDemoModuleInfo());
        mModules.add(new BarViewsDemoModuleInfo());
        mModules.add(new LineViewsDemoModuleInfo());
        mModules.add(new MultipleAxesDemoModuleInfo());
        mModules.add(new PointViewsDemoModuleInfo());
        mModules.add(new AreaViewsDemoModuleInfo());
        mModules.add(new PieChartDemoModuleInfo());
    }

    /**
     * Returns the position found by indexOf, or -1 when the module is not in the list.
     */
    private int getModuleId(DXDemoModuleInfo module) {
        return getModules().indexOf(module);
    }

    private DXDemoModuleInfo updateCurrentModule(int module) {
        mCurrentModuleId = module;
        return getCurrentModule();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        mInstance = this;

        // Starts from the night bits of the current configuration.
        isNightModeEnabled = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;

        mTitleChartDataGenerator = new ChartTitleViewDataGenerator();
    }

    public ArrayList<DXDemoModuleInfo> getModules() {
        if (mModules == null) {
            createModules();
        }
        return mModules;
    }

    public void showModule(Context context, DXDemoModuleInfo module) {
        mCurrentModuleId = getModuleId(module);
        Intent intent = new Intent(context, DetailActivity.class);
        context.startActivity(intent);
    }

    public DXDemoModuleInfo getCurrentModule() {
        return getModules().get(mCurrentModuleId);
    }

    /**
     * The item is either bar_up, bar_down or a demo menu item id, which addMenuItems makes equal
     * to the module's index. Up and down wrap around: with 14 modules, up from 0 goes to 13 and
     * down from 13 goes to 0. The method returns null when the index is already current, so the
     * caller skips reloading.
     */
    public NavigateModuleState changeCurrent(int item) {
        if (item == R.id.bar_up) {
            item = mCurrentModuleId - 1;
            if (item < 0)
                item = getModules().size() - 1;
            return new NavigateModuleState(updateCurrentModule(item));
        }
        if (item == R.id.bar_down) {
            item = mCurrentModuleId + 1;
            if (item >= getModules().size())
                item = 0;
            return new NavigateModuleState(updateCurrentModule(item));
        }
        if (item != mCurrentModuleId) {
            return new NavigateModuleState(updateCurrentModule(item));
        }
        return null;
    }

    public void setActiveMenuItem(Menu menu) {
        int index = getModuleId(getCurrentModule());
        // Checks the menu item whose module matches the current one, shifted past the leading
        // entries.
        for (int i = 0; i < getModules().size(); i++) {
            if (index == getModuleId(getModules().get(i)))
                menu.getItem(i + DEMOS_MENU_OFFSET).setChecked(true);
        }
    }

    public void addMenuItems(Menu menu) {
        int pos = 0;
        // Arguments are evaluated left to right, so each item gets id pos and order pos + 1. The
        // first module gets id 0 and order 1, which is the index changeCurrent expects.
        for (DXDemoModuleInfo module : getModules())
            menu.add(R.id.menu_nav_demos_group, pos, ++pos, module.getModuleNameResID()).setIcon(module.getMenuIconID()).setCheckable(true);
    }

    public boolean getNightModeEnabled() {
        return isNightModeEnabled;
    }

    public void setNightModeEnabled(boolean value) {
        // The delegate is only called on a real change, because setting the default night mode can
        // recreate running activities.
        if (isNightModeEnabled != value) {
            isNightModeEnabled = value;
            AppCompatDelegate.setDefaultNightMode(value ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    public ChartTitleViewDataGenerator getTitleChartDataGenerator() {
        return mTitleChartDataGenerator;
    }

}
