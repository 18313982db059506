// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class Hint {
    public Hint() {
        mEnabled = true;
    }

    HintBehavior mBehavior;
    boolean mEnabled;
    HintShowMode mShowMode;
    HintStyle mStyle;

    public void setBehavior(HintBehavior value) {
        mBehavior = value;
    }

    public void setEnabled(boolean value) {
        mEnabled = value;
    }

    public void setShowMode(HintShowMode value) {
        mShowMode = value;
    }

    public void setStyle(HintStyle value) {
        mStyle = value;
    }
}
