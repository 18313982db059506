/*
 * Builds a demo fragment's view once and then reuses it: the first onCreateView inflates the
 * layout, runs the first-creation hook and then the configuration hook, and later calls return the
 * cached view.
 */
package com.dalvotix.chartsgallery.modules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvotix.chartsgallery.R;

public abstract class DXDemoModuleFragmentBase extends DXDemoFragment {
    View rootView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(rootView == null) {
            rootView = createView(inflater, container);
        }
        return rootView;
    }

    View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(getFragmentLayoutID(), container, false);
        // The setup hook runs before configureModule, so configuration can rely on whatever the
        // setup prepared.
        onFirstCreateFragmentView(view);
        configureModule(view);
        return view;
    }

    void onFirstCreateFragmentView(View view) {

    }

    void configureModule(View view) {

    }

    public int getFragmentLayoutID() {
        return R.layout.layout_module_base;
    }
}
