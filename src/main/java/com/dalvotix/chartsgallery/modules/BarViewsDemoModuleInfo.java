/*
 * Describes the bar-chart demo to the gallery through its name and description resources, main and
 * menu icons, and the UPDATED status; getModuleFragment returns a new BarViewsDemoModuleFragment
 * on each call rather than reusing one instance.
 */
package com.dalvotix.chartsgallery.modules;

import androidx.fragment.app.Fragment;

import com.dalvotix.chartsgallery.R;
import com.dalvotix.chartsgallery.utils.DemoModuleStatus;

public class BarViewsDemoModuleInfo extends DXDemoModuleInfo {

    @Override
    public int getModuleNameResID() {
        return R.string.BarViewsDemoModule_title;
    }

    @Override
    public int getIconID() {
        return R.drawable.ic_main_bar_views;
    }

    @Override
    public int getMenuIconID() {
        return R.drawable.ic_menu_bar_views;
    }

    @Override
    public int getModuleDescriptionResID() {
        return R.string.BarViewsDemoModule_description;
    }

    @Override
    public DemoModuleStatus getDemoModuleStatus() {
        return DemoModuleStatus.UPDATED;
    }

    @Override
    public Fragment getModuleFragment() {
        return new BarViewsDemoModuleFragment();
    }
}
