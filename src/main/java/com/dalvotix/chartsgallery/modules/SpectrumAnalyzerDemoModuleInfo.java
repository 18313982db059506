/*
 * Describes the spectrum analyzer demo to the gallery: it creates the module's fragment and
 * supplies its status, its two icons and the string resources for its name and description.
 */
package com.dalvotix.chartsgallery.modules;

import androidx.fragment.app.Fragment;

import com.dalvotix.chartsgallery.R;
import com.dalvotix.chartsgallery.utils.DemoModuleStatus;

public class SpectrumAnalyzerDemoModuleInfo extends DXDemoModuleInfo {

    @Override
    public Fragment getModuleFragment() {
        // A new fragment is returned on every call, so no fragment state carries over between
        // openings.
        return new SpectrumAnalyzerDemoModuleFragment();
    }

    @Override
    public DemoModuleStatus getDemoModuleStatus() {
        return DemoModuleStatus.OLD;
    }

    @Override
    public int getIconID() {
        return R.drawable.ic_main_spectrum_analyzer;
    }

    @Override
    public int getMenuIconID() {
        return R.drawable.ic_menu_spectrum_analyzer;
    }

    @Override
    public int getModuleDescriptionResID() {
        return R.string.SpectrumAnalyzerDemoModule_description;
    }

    @Override
    public int getModuleNameResID() {
        return R.string.SpectrumAnalyzerDemoModule_title;
    }

}
