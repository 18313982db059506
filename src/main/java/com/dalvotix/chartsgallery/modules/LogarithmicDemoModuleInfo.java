/*
 * Registers the logarithmic headphone demo: it returns a new LogarithmicDemoModuleFragment on
 * every request, marks the module UPDATED and points to its main and menu icons and its title and
 * description strings.
 */
package com.dalvotix.chartsgallery.modules;

import androidx.fragment.app.Fragment;

import com.dalvotix.chartsgallery.R;
import com.dalvotix.chartsgallery.utils.DemoModuleStatus;

public class LogarithmicDemoModuleInfo extends DXDemoModuleInfo {

    @Override
    public Fragment getModuleFragment() {
        return new LogarithmicDemoModuleFragment();
    }

    @Override
    public DemoModuleStatus getDemoModuleStatus() {
        return DemoModuleStatus.UPDATED;
    }

    @Override
    public int getIconID() {
        return R.drawable.ic_main_headphones;
    }

    @Override
    public int getMenuIconID() {
        return R.drawable.ic_menu_headphones;
    }

    @Override
    public int getModuleDescriptionResID() {
        return R.string.LogarithmicDemoModule_description;
    }

    @Override
    public int getModuleNameResID() {
        return R.string.LogarithmicDemoModule_title;
    }
}
