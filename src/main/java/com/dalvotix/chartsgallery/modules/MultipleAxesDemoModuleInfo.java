/*
 * Registers the multiple-axes engine demo: it returns a new MultipleAxesDemoModuleFragment on
 * every request, marks the module OLD and points to its main and menu icons and its title and
 * description strings.
 */
package com.dalvotix.chartsgallery.modules;

import androidx.fragment.app.Fragment;

import com.dalvotix.chartsgallery.R;
import com.dalvotix.chartsgallery.utils.DemoModuleStatus;

public class MultipleAxesDemoModuleInfo extends DXDemoModuleInfo {

    @Override
    public Fragment getModuleFragment() {
        return new MultipleAxesDemoModuleFragment();
    }

    @Override
    public DemoModuleStatus getDemoModuleStatus() {
        return DemoModuleStatus.OLD;
    }

    @Override
    public int getIconID() {
        return R.drawable.ic_main_multiple_axes_views;
    }

    @Override
    public int getMenuIconID() {
        return R.drawable.ic_menu_multiple_axes_views;
    }

    @Override
    public int getModuleDescriptionResID() {
        return R.string.MultipleAxesDemoModule_description;
    }

    @Override
    public int getModuleNameResID() {
        return R.string.MultipleAxesDemoModule_title;
    }
}
