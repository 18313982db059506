/*
 * Abstract description of one gallery demo module: subclasses give its fragment, icons, strings
 * and status, and getBadgeStatus turns that status into a badge drawable.
 */
package com.dalvotix.chartsgallery.modules;

import androidx.fragment.app.Fragment;

import com.dalvotix.chartsgallery.R;
import com.dalvotix.chartsgallery.utils.DemoModuleStatus;

public abstract class DXDemoModuleInfo {

    public abstract Fragment getModuleFragment();

    public final int getBadgeStatus(){
        switch (getDemoModuleStatus())
        {
            case NEW:
                return R.drawable.ic_badge_new;
            case UPDATED:
                return R.drawable.ic_badge_upd;
            default:
                // Any other status, such as the OLD used by FinancialDemoModuleInfo, yields 0,
                // which is not a valid resource ID, so no badge is shown.
                return 0;
        }
    }

    public abstract DemoModuleStatus getDemoModuleStatus();

    public abstract int getIconID();

    public abstract int getMenuIconID();

    public abstract int getModuleDescriptionResID();

    public abstract int getModuleNameResID();
}
