/*
 * Describes the pie-chart module to the gallery. It provides its status, main and menu icons, name
 * and description strings, and a factory for its two-tab fragment.
 */
package com.dalvotix.chartsgallery.modules;

import androidx.fragment.app.Fragment;

import com.dalvotix.chartsgallery.R;
import com.dalvotix.chartsgallery.utils.DemoModuleStatus;

public class PieChartDemoModuleInfo extends DXDemoModuleInfo{

    @Override
    public Fragment getModuleFragment() {
        // A new fragment is built on every call; nothing is cached.
        return new PieChartDemoModuleFragment();
    }

    @Override
    public DemoModuleStatus getDemoModuleStatus() {
        return DemoModuleStatus.OLD;
    }

    @Override
    public int getIconID() {
        return R.drawable.ic_main_pie_views;
    }

    @Override
    public int getMenuIconID() {
        return R.drawable.ic_menu_pie_views;
    }

    @Override
    public int getModuleDescriptionResID() {
        return R.string.PieChartDemoModule_description;
    }

    @Override
    public int getModuleNameResID() {
        return R.string.PieChartDemoModule_title;
    }
}
