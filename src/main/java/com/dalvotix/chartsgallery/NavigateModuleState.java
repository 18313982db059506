/*
 * Holds a single demo module, set once in the constructor and returned by getModule.
 */
package com.dalvotix.chartsgallery;

import com.dalvotix.chartsgallery.modules.DXDemoModuleInfo;

class NavigateModuleState {

    private final DXDemoModuleInfo mModule;

    NavigateModuleState(DXDemoModuleInfo module) {
        mModule = module;
    }

    DXDemoModuleInfo getModule() {
        return mModule;
    }
}
