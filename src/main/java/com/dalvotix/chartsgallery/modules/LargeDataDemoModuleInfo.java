/*
 * Registers the large-data demo in the gallery: it returns the demo's title and description
 * strings, its list and menu icons and an OLD status, and builds a new LargeDataDemoModuleFragment
 * on every getModuleFragment call.
 */
package com.dalvotix.chartsgallery.modules;

import androidx.fragment.app.Fragment;

import com.dalvotix.chartsgallery.R;
import com.dalvotix.chartsgallery.utils.DemoModuleStatus;

public class LargeDataDemoModuleInfo extends DXDemoModuleInfo {
    @Override
    public int getModuleNameResID() {
        return R.string.LargeDataDemoModule_title;
    }

    @Override
    public int getModuleDescriptionResID() {
        return R.string.LargeDataDemoModule_description;
    }

    @Override
    public Fragment getModuleFragment() {
        return new LargeDataDemoModuleFragment();
    }

    @Override
    public DemoModuleStatus getDemoModuleStatus() {
        return DemoModuleStatus.OLD;
    }

    @Override
    public int getIconID() {
        return R.drawable.ic_main_large_data;
    }

    @Override
    public int getMenuIconID() { return R.drawable.ic_menu_large_data; }
}
