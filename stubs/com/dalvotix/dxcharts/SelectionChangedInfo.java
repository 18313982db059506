// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class SelectionChangedInfo {
    private final SeriesPointInfo mSelectedInfo;
    private final SeriesPointInfo mDeselectedInfo;

    SelectionChangedInfo(SeriesPointInfo selectedInfo, SeriesPointInfo deselectedInfo) {
        mSelectedInfo = selectedInfo;
        mDeselectedInfo = deselectedInfo;
    }

    public SeriesPointInfo getSelectedInfo() {
        return mSelectedInfo;
    }

    public SeriesPointInfo getDeselectedInfo() {
        return mDeselectedInfo;
    }
}
