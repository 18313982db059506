/*
 * Describes the financial charts demo module: it creates a FinancialChartDemoModuleFragment as the
 * screen and supplies icons, name and description strings, and an OLD status.
 */
package com.dalvotix.chartsgallery.modules;

import androidx.fragment.app.Fragment;

import com.dalvotix.chartsgallery.R;
import com.dalvotix.chartsgallery.utils.DemoModuleStatus;

public class FinancialDemoModuleInfo extends DXDemoModuleInfo {

    public FinancialDemoModuleInfo() {
    }

    @Override
    public Fragment getModuleFragment() {
        return new FinancialChartDemoModuleFragment();
    }

    @Override
    public int getIconID() {
        // FinancialChartDemoModuleFragment also uses this as the fallback tab icon for an index
        // without its own image.
        return R.drawable.ic_main_financial_views;
    }

    @Override
    public int getMenuIconID() {
        return R.drawable.ic_menu_financial_views;
    }

    @Override
    public int getModuleDescriptionResID() {
        return R.string.FinancialChartDemoModule_description;
    }

    @Override
    public int getModuleNameResID() {
        return R.string.FinancialChartDemoModule_title;
    }

    @Override
    public DemoModuleStatus getDemoModuleStatus() {
        // OLD gets no badge from getBadgeStatus.
        return DemoModuleStatus.OLD;
    }
}
