/*
 * Registers the realtime line demo with the gallery. It returns a new
 * RealtimeLineDemoModuleFragment on each getModuleFragment call and marks the module with status
 * OLD. It also supplies the drawable and string resource IDs for the main icon, the menu icon, the
 * name and the description.
 */
package com.dalvotix.chartsgallery.modules;

import androidx.fragment.app.Fragment;

import com.dalvotix.chartsgallery.R;
import com.dalvotix.chartsgallery.utils.DemoModuleStatus;

public class RealtimeLineDemoModuleInfo extends DXDemoModuleInfo {
    @Override
    public Fragment getModuleFragment() {
        return new RealtimeLineDemoModuleFragment();
    }

    @Override
    public DemoModuleStatus getDemoModuleStatus() {
        return DemoModuleStatus.OLD;
    }

    @Override
    public int getIconID() {
        return R.drawable.ic_main_realtime_line;
    }

    @Override
    public int getMenuIconID() {
        return R.drawable.ic_menu_realtime_line;
    }

    @Override
    public int getModuleDescriptionResID() {
        return R.string.RealtimeLineDemoModule_description;
    }

    @Override
    public int getModuleNameResID() {
        return R.string.RealtimeLineDemoModule_title;
    }
}
