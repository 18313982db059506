/*
 * Describes the area-chart demo to the gallery through its name and description resources, main
 * and menu icons, and the OLD status; getModuleFragment returns a new AreaViewsDemoModuleFragment
 * on each call, and that fragment also uses getIconID as its fallback tab icon.
 */
package com.dalvotix.chartsgallery.modules;

import androidx.fragment.app.Fragment;

import com.dalvotix.chartsgallery.R;
import com.dalvotix.chartsgallery.utils.DemoModuleStatus;

public class AreaViewsDemoModuleInfo extends DXDemoModuleInfo {

    @Override
    public int getModuleNameResID() {
        return R.string.AreaViewsDemoModule_title;
    }

    @Override
    public int getIconID() {
        return R.drawable.ic_main_area_views;
    }

    @Override
    public int getMenuIconID() {
        return R.drawable.ic_menu_area_views;
    }

    @Override
    public int getModuleDescriptionResID() {
        return R.string.AreaViewsDemoModule_description;
    }

    @Override
    public DemoModuleStatus getDemoModuleStatus() {
        return DemoModuleStatus.OLD;
    }

    @Override
    public Fragment getModuleFragment() {
        return new AreaViewsDemoModuleFragment();
    }
}
