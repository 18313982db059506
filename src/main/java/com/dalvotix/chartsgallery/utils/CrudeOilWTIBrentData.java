/*
 * Builds two parallel series of twelve monthly RangeDateTimeData entries, one per name in
 * categoryNames, each entry holding a date and two numbers. The data field is initialized after
 * categoryNames, by calling initializeData during construction. A category index picks the name
 * and the list at the same position, so 0 is WTI and 1 is Brent. Any index other than these two
 * throws IndexOutOfBoundsException.
 */
package com.dalvotix.chartsgallery.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class CrudeOilWTIBrentData {
    private List<String> categoryNames = Arrays.asList("WTI", "Brent");
    /**
     * Runs initializeData once, when the object is created.
     */
    private List<List<RangeDateTimeData>> data = initializeData();

    /**
     * Boxed Integer; the count is 2 here.
     */
    public Integer getCategoryCount() {
        return categoryNames.size();
    }

    public String getCategoryName(int index) {
        return categoryNames.get(index);
    }

    /**
     * Hands out the stored list itself rather than a copy.
     */
    public List<RangeDateTimeData> getDataByCategory(int index) {
        return data.get(index);
    }

    public String getTitle() {
        return "Crude Oil Prices in 2019";
    }

    /**
     * A single Calendar is reset for each month with set, which touches only year, month and day,
     * so every Date carries the creation time of day. Each getTime call yields a distinct Date
     * object.
     */
    List<List<RangeDateTimeData>> initializeData() {
        List<List<RangeDateTimeData>> data = new ArrayList<>();

        List<RangeDateTimeData> wtiData = new ArrayList<>();
        List<RangeDateTimeData> brentData = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        calendar.set(2019, Calendar.JANUARY, 1);
        // For every WTI and Brent entry the first number exceeds the second, as with 62.46 and
        // 53.23 in January.
        wtiData.add(new RangeDateTimeData(calendar.getTime(), 62.46, 53.23));
        // Both series read the same calendar state, so index k in each list refers to the same
        // month.
        brentData.add(new RangeDateTimeData(calendar.getTime(), 54.18, 46.31));

        calendar.set(2019, Calendar.FEBRUARY, 1);
        wtiData.add(new RangeDateTimeData(calendar.getTime(), 66.91, 61.01));
        brentData.add(new RangeDateTimeData(calendar.getTime(), 57.21, 52.43));

        calendar.set(2019, Calendar.MARCH, 1);
        wtiData.add(new RangeDateTimeData(calendar.getTime(), 68.35, 63.71));
        brentData.add(new RangeDateTimeData(calendar.getTime(), 59.98, 55.76));

        calendar.set(2019, Calendar.APRIL, 1);
        wtiData.add(new RangeDateTimeData(calendar.getTime(), 74.94, 69.21));
        brentData.add(new RangeDateTimeData(calendar.getTime(), 66.24, 61.59));

        calendar.set(2019, Calendar.MAY, 1);
        wtiData.add(new RangeDateTimeData(calendar.getTime(), 74.70, 67.98));
        brentData.add(new RangeDateTimeData(calendar.getTime(), 63.55, 53.49));

        calendar.set(2019, Calendar.JUNE, 1);
        wtiData.add(new RangeDateTimeData(calendar.getTime(), 67.52, 61.66));
        brentData.add(new RangeDateTimeData(calendar.getTime(), 59.18, 51.13));

        calendar.set(2019, Calendar.JULY, 1);
        wtiData.add(new RangeDateTimeData(calendar.getTime(), 67.64, 60.70));
        brentData.add(new RangeDateTimeData(calendar.getTime(), 60.28, 55.08));

        calendar.set(2019, Calendar.AUGUST, 1);
        wtiData.add(new RangeDateTimeData(calendar.getTime(), 62.90, 56.29));
        brentData.add(new RangeDateTimeData(calendar.getTime(), 57.05, 51.14));

        calendar.set(2019, Calendar.SEPTEMBER, 1);
        wtiData.add(new RangeDateTimeData(calendar.getTime(), 68.42, 57.93));
        brentData.add(new RangeDateTimeData(calendar.getTime(), 63.10, 53.91));

        calendar.set(2019, Calendar.OCTOBER, 1);
        wtiData.add(new RangeDateTimeData(calendar.getTime(), 62.06, 57.92));
        brentData.add(new RangeDateTimeData(calendar.getTime(), 56.52, 52.41));

        calendar.set(2019, Calendar.NOVEMBER, 1);
        wtiData.add(new RangeDateTimeData(calendar.getTime(), 64.83, 60.17));
        brentData.add(new RangeDateTimeData(calendar.getTime(), 58.36, 54.93));

        calendar.set(2019, Calendar.DECEMBER, 1);
        wtiData.add(new RangeDateTimeData(calendar.getTime(), 69.70, 62.95));
        brentData.add(new RangeDateTimeData(calendar.getTime(), 61.30, 55.97));

        // This add order fixes the index mapping and must stay aligned with categoryNames.
        data.add(wtiData);
        data.add(brentData);

        return data;
    }
}
