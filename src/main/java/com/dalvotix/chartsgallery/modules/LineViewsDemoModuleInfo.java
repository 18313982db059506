/*
 * Describes the line-charts gallery module: it creates the tabbed chart fragment and supplies the
 * module's status, icons and name and description resources.
 */
package com.dalvotix.chartsgallery.modules;

import androidx.fragment.app.Fragment;

import com.dalvotix.chartsgallery.R;
import com.dalvotix.chartsgallery.utils.DemoModuleStatus;

public class LineViewsDemoModuleInfo extends DXDemoModuleInfo {
  @Override
  public Fragment getModuleFragment() {
    // Each call returns a new fragment instance.
    return new LineViewsDemoModuleFragment();
  }

  @Override
  public DemoModuleStatus getDemoModuleStatus() {
    return DemoModuleStatus.UPDATED;
  }

  @Override
  public int getIconID() {
    return R.drawable.ic_main_line_views;
  }

  @Override
  public int getMenuIconID() {
    return R.drawable.ic_menu_line_views;
  }

  @Override
  public int getModuleDescriptionResID() {
    return R.string.LineViewsDemoModule_description;
  }

  @Override
  public int getModuleNameResID() {
    return R.string.LineViewsDemoModule_title;
  }
}
