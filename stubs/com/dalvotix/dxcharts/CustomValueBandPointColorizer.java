// Stand-in for the charts library com.dalvotix.dxcharts, which can't be had here: it keeps
// what the app sets and draws nothing.
package com.dalvotix.dxcharts;

public class CustomValueBandPointColorizer extends ValueBandPointColorizer {
    CustomColorizerNumericValueProvider mValueProvider;

    public void setValueProvider(CustomColorizerNumericValueProvider provider) {
        mValueProvider = provider;
    }

    @Override
    double value(Series series, int index) {
        return mValueProvider.getValueForColorizer(index);
    }
}
