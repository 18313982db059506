/*
 * Builds five yearly series, one per branch name, from the rows of initializeValues; row j becomes
 * category j, so row order must follow the name order. Each value is dated January 1 of successive
 * years counted back from the device's current year, so the dates shift whenever the calendar year
 * changes.
 */
package com.dalvotix.chartsgallery.utils;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BranchesSalesData extends DemoData<Date> {
    private static final String title = "Market Share Over Time";

    @Override
    String initializeTitle() { return title; }

    @Override
    List<String> initializeCategoryNames() {
        return Arrays.asList("DevAV East", "DevAV West", "DevAV South", "DevAV Center", "DevAV North");
    }

    @Override
    List<List<Pair<Date, Double>>> initializeData() {
        List<List<Pair<Date, Double>>> data = new ArrayList<>();

        List<List<Double>> salesByBranch = initializeValues();

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);

        // One shared Calendar is reset for each point with set, which leaves the time of day from
        // getInstance unchanged.
        for(int j = 0; j < salesByBranch.size(); j++) {
            List<Pair<Date, Double>> item = new ArrayList<>();
            // each branch starts six years before the current one
            for(int i = 0, year = currentYear - 6; i < salesByBranch.get(j).size(); i++, year++) {
                // With six values per row and a current year Y, the points land on Y-6 through
                // Y-1; a seventh value would fall in the current year.
                calendar.set(year, 0, 1);
                item.add(new Pair<>(calendar.getTime(), salesByBranch.get(j).get(i)));
            }
            data.add(item);
        }

        return data;
    }

    /**
     * Each row holds six values and comes from Arrays.asList, so adding to a row throws
     * UnsupportedOperationException.
     */
    private List<List<Double>> initializeValues() {
        List<List<Double>> marketShare = new ArrayList<>();
        marketShare.add(Arrays.asList(0.0, 0.0, 0.003, 0.32, 0.51, 1.71));
        marketShare.add(Arrays.asList(0.95, 1.53, 1.75, 1.31, 1.31, 1.22));
        marketShare.add(Arrays.asList(1.09, 1.01, 1.11, 1.12, 1.12, 1.111));

        marketShare.add(Arrays.asList(2.078, 3.888, 3.008, 3.088, 3.357, 3.725));
        marketShare.add(Arrays.asList(2.666, 3.665, 3.555, 3.485, 3.747, 4.182));

        return marketShare;
    }
}
