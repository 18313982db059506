// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public interface FinancialSeriesData extends XYSeriesData {
    int getDataCount();
    java.util.Date getArgument(int index);
    double getHighValue(int index);
    double getLowValue(int index);
    double getOpenValue(int index);
    double getCloseValue(int index);
}
