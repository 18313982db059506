/*
 * Describes the oscillator module to the gallery. It provides a factory for its animated chart
 * fragment, its status, its main and menu icons, and its name and description string resources.
 */
package com.dalvotix.chartsgallery.modules;

import androidx.fragment.app.Fragment;

import com.dalvotix.chartsgallery.R;
import com.dalvotix.chartsgallery.utils.DemoModuleStatus;

public class OscillatorDemoModuleInfo extends DXDemoModuleInfo{

    @Override
    public Fragment getModuleFragment() {
        // Each call creates a fresh fragment, so each opening starts the animation from its
        // initial parameters.
        return new OscillatorDemoModuleFragment();
    }

    @Override
    public DemoModuleStatus getDemoModuleStatus() {
        return DemoModuleStatus.OLD;
    }

    @Override
    public int getIconID() {
        return R.drawable.ic_main_oscillator;
    }

    @Override
    public int getMenuIconID() {
        return R.drawable.ic_menu_oscillator;
    }

    @Override
    public int getModuleDescriptionResID() {
        return R.string.OscillatorDemoModule_description;
    }

    @Override
    public int getModuleNameResID() {
        return R.string.OscillatorDemoModule_title;
    }
}
