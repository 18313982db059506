/*
 * Describes the point-views module to the gallery. It provides a factory for its two-tab fragment,
 * its status, its main and menu icons, and its name and description strings.
 */
package com.dalvotix.chartsgallery.modules;

import androidx.fragment.app.Fragment;

import com.dalvotix.chartsgallery.R;
import com.dalvotix.chartsgallery.utils.DemoModuleStatus;

public class PointViewsDemoModuleInfo extends DXDemoModuleInfo{
    @Override
    public Fragment getModuleFragment() {
        // Builds a new fragment on each call rather than reusing one.
        return new PointViewsDemoModuleFragment();
    }

    @Override
    public DemoModuleStatus getDemoModuleStatus() {
        return DemoModuleStatus.OLD;
    }

    @Override
    public int getIconID() {
        return R.drawable.ic_main_point_views;
    }

    @Override
    public int getMenuIconID() {
        return R.drawable.ic_menu_point_views;
    }

    @Override
    public int getModuleDescriptionResID() {
        return R.string.PointViewsDemoModule_description;
    }

    @Override
    public int getModuleNameResID() {
        return R.string.PointViewsDemoModule_title;
    }
}
