/*
 * Describes the colorizer demo module for the gallery: it supplies a new
 * ColorizerDemoModuleFragment as the module's screen, its main and menu icons, its name and
 * description strings, and a NEW status.
 */
package com.dalvotix.chartsgallery.modules;

import androidx.fragment.app.Fragment;

import com.dalvotix.chartsgallery.R;
import com.dalvotix.chartsgallery.utils.DemoModuleStatus;

public class ColorizerDemoModuleInfo extends DXDemoModuleInfo{

    @Override
    public Fragment getModuleFragment() {
        return new ColorizerDemoModuleFragment();
    }

    @Override
    public int getIconID() {
        return  R.drawable.ic_main_bubble_colorizer;
    }

    @Override
    public int getMenuIconID() {
        return  R.drawable.ic_menu_bubble_colorizer;
    }

    @Override
    public int getModuleDescriptionResID() {
        return R.string.ColorizerDemoModule_description;
    }

    @Override
    public int getModuleNameResID() {
        return  R.string.ColorizerDemoModule_title;
    }

    @Override
    public DemoModuleStatus getDemoModuleStatus() {
        // NEW makes the inherited getBadgeStatus return the new-item badge drawable.
        return DemoModuleStatus.NEW;
    }
}
