/*
 * Base fragment for demo screens that keeps its instance across configuration changes, so its
 * fields survive activity recreation.
 */
package com.dalvotix.chartsgallery.modules;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class DXDemoFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }
}
