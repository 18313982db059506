/*
 * Provides one category of twelve monthly prices, each paired with the first day of a month in a
 * single year. The superclass constructors call initializeTitle, then initializeCategoryNames and
 * initializeData, so these hooks fill the object during construction.
 */
package com.dalvotix.chartsgallery.utils;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class AverageDieselPricesData extends DemoData<Date> {
    private static final String title = "U.S. Average Diesel Prices";

    @Override
    String initializeTitle() { return title; }

    @Override
    List<String> initializeCategoryNames() {
        return Collections.singletonList("U.S. Average Diesel Prices");
    }

    @Override
    List<List<Pair<Date, Double>>> initializeData() {
        List<Pair<Date, Double>> data = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();

        List<Double> values = Arrays.asList(2.14, 1.99, 2.09, 2.15, 2.31, 2.42, 2.40, 2.35, 2.39, 2.45, 2.44, 2.50);
        // The bound 12 must equal the size of values. Calendar months are zero-based, so i = 0 is
        // January and i = 11 is December. Only year, month and day are set, so every Date keeps
        // the time of day at which the Calendar was created.
        for(int i = 0; i < 12; i++) {
            calendar.set(2016, i, 1);
            data.add(new Pair<>(calendar.getTime(), values.get(i)));
        }

        return Collections.singletonList(data);
    }
}
