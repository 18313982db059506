/*
 * Builds two parallel series of twelve monthly entries, one for crude oil and one for natural gas,
 * each a RangeDateTimeData holding a date and two numbers. Field initializers run in declaration
 * order, so categoryNames is set before initializeData fills data. The lists are added in the same
 * order as the names, so index 0 selects oil and index 1 selects gas in both getCategoryName and
 * getDataByCategory. Any other index throws IndexOutOfBoundsException.
 */
package com.dalvotix.chartsgallery.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class CrudeOilNaturalGasData {
    private List<String> categoryNames = Arrays.asList("Crude Oil", "Natural Gas");
    /**
     * initializeData runs as part of construction, before any getter can be called.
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
     * Returns the stored list itself, so changes made by a caller stay in this object.
     */
    public List<RangeDateTimeData> getDataByCategory(int index) {
        return data.get(index);
    }

    public String getTitle() {
        return "Crude Oil and Natural Gas Prices in 2019";
    }

    /**
     * One Calendar is reused for every month. set changes only year, month and day, so each Date
     * keeps the time of day from getInstance. getTime returns a new Date on each call, so entries
     * never share a Date object.
     */
    List<List<RangeDateTimeData>> initializeData() {
        List<List<RangeDateTimeData>> data = new ArrayList<>();
        
        List<RangeDateTimeData> oilData = new ArrayList<>();
        List<RangeDateTimeData> gasData = new ArrayList<>();
        
        Calendar calendar = Calendar.getInstance();
        calendar.set(2019, Calendar.JANUARY, 1);
        // In every entry here the first number is larger than the second, as with 55.26 and 51.59
        // for January.
        oilData.add(new RangeDateTimeData(calendar.getTime(), 55.26, 51.59));
        // Oil and gas entries are built from the same calendar state, so position k in both lists
        // holds the same month.
        gasData.add(new RangeDateTimeData(calendar.getTime(), 1.43, 1.36));
        
        calendar.set(2019, Calendar.FEBRUARY, 1);
        oilData.add(new RangeDateTimeData(calendar.getTime(), 57.26, 52.72));
        gasData.add(new RangeDateTimeData(calendar.getTime(), 1.61, 1.45));
        
        calendar.set(2019, Calendar.MARCH, 1);
        oilData.add(new RangeDateTimeData(calendar.getTime(), 60.14, 56.07));
        gasData.add(new RangeDateTimeData(calendar.getTime(), 1.92, 1.74));
        
        calendar.set(2019, Calendar.APRIL, 1);
        oilData.add(new RangeDateTimeData(calendar.getTime(), 64.04, 61.94));
        gasData.add(new RangeDateTimeData(calendar.getTime(), 2.03, 1.96));
        
        calendar.set(2019, Calendar.MAY, 1);
        oilData.add(new RangeDateTimeData(calendar.getTime(), 62.82, 53.50));
        gasData.add(new RangeDateTimeData(calendar.getTime(), 1.91, 1.74));
        
        calendar.set(2019, Calendar.JUNE, 1);
        oilData.add(new RangeDateTimeData(calendar.getTime(), 58.47, 52.51));
        gasData.add(new RangeDateTimeData(calendar.getTime(), 1.87, 1.67));
        
        calendar.set(2019, Calendar.JULY, 1);
        oilData.add(new RangeDateTimeData(calendar.getTime(), 60.21, 55.71));
        gasData.add(new RangeDateTimeData(calendar.getTime(), 1.93, 1.76));
        
        calendar.set(2019, Calendar.AUGUST, 1);
        oilData.add(new RangeDateTimeData(calendar.getTime(), 55.10, 54.17));
        gasData.add(new RangeDateTimeData(calendar.getTime(), 1.73, 1.62));
        
        calendar.set(2019, Calendar.SEPTEMBER, 1);
        oilData.add(new RangeDateTimeData(calendar.getTime(), 58.09, 52.81));
        gasData.add(new RangeDateTimeData(calendar.getTime(), 1.75, 1.61));
        
        calendar.set(2019, Calendar.OCTOBER, 1);
        oilData.add(new RangeDateTimeData(calendar.getTime(), 56.66, 53.82));
        gasData.add(new RangeDateTimeData(calendar.getTime(), 1.68, 1.65));
        
        calendar.set(2019, Calendar.NOVEMBER, 1);
        oilData.add(new RangeDateTimeData(calendar.getTime(), 58.11, 57.24));
        gasData.add(new RangeDateTimeData(calendar.getTime(), 1.65, 1.62));
        
        calendar.set(2019, Calendar.DECEMBER, 1);
        oilData.add(new RangeDateTimeData(calendar.getTime(), 60.20, 59.20));
        gasData.add(new RangeDateTimeData(calendar.getTime(), 1.61, 1.57));

        // Insertion order must match categoryNames, with oil first and gas second.
        data.add(oilData);
        data.add(gasData);
        
        return data;
    }
}
