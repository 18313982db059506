/*
 * Holds a fixed table of twenty country records, built once in the constructor. getData hands out
 * the stored list itself, so a caller that adds, removes or reorders entries changes what every
 * later caller of the same instance sees.
 */
package com.dalvotix.chartsgallery.utils;

import java.util.ArrayList;

public class CountriesStatisticData {
    /**
     * Filled only by the constructor; entries keep insertion order, which is not strictly
     * alphabetical.
     */
    private ArrayList<CountryStatistic> data = new ArrayList<>();

    public CountriesStatisticData() {
        // Arguments follow CountryStatistic's order: name, gdp, population, hpi, region.
        // Population is written in millions and then scaled, so 40.412 * 1000000 gives 40,412,000
        // as a double.
        data.add(new CountryStatistic("Argentina", 16011.6728032264, 40.412 * 1000000, 54.055, "America"));
        // Region strings are compared as plain text. Australia here and South Africa below are the
        // only members of their regions, so grouping by region yields one-entry groups for them.
        data.add(new CountryStatistic("Australia", 38159.6336533223, 22.3 * 1000000, 41.98, "Australia"));
        data.add(new CountryStatistic("Brazil", 11210.3908053823, 194.946 * 1000000, 52.90, "America"));
        data.add(new CountryStatistic("Canada", 39050.1673163719, 34.126 * 1000000, 43.56, "America"));
        data.add(new CountryStatistic("China", 7599.0, 1338.30 * 1000000, 44.66, "Asia"));
        data.add(new CountryStatistic("France", 34123.1966249035, 64.895 * 1000000, 46.523, "Europe"));
        data.add(new CountryStatistic("Germany", 37402.2677660974, 81.777 * 1000000, 47.20, "Europe"));
        data.add(new CountryStatistic("India", 3425.4489267524, 1224.615 * 1000000, 50.865, "Asia"));
        data.add(new CountryStatistic("Indonesia", 4325.2533282173, 239.87 * 1000000, 55.481, "Asia"));
        data.add(new CountryStatistic("Italy", 31954.1751781228, 60.483 * 1000000, 46.352, "Europe"));
        data.add(new CountryStatistic("Japan", 33732.8682226596, 127.451 * 1000000, 47.508, "Asia"));
        data.add(new CountryStatistic("Mexico", 14563.884253986, 113.423 * 1000000, 52.894, "America"));
        data.add(new CountryStatistic("Russia", 19891.3528339013, 141.75 * 1000000, 34.518, "Europe"));
        data.add(new CountryStatistic("Saudi Arabia", 22713.4852913284, 27.448 * 1000000, 45.965, "Asia"));
        data.add(new CountryStatistic("South Africa", 10565.1840563081, 49.991 * 1000000, 28.19, "Africa"));
        data.add(new CountryStatistic("South Korea", 29101.0711400706, 48.875 * 1000000, 43.781, "Asia"));
        data.add(new CountryStatistic("Turkey", 15686.860167575, 72.752 * 1000000, 47.623, "Asia"));
        data.add(new CountryStatistic("United Kingdom", 35686.1997705521, 62.232 * 1000000, 47.925, "Europe"));
        data.add(new CountryStatistic("Spain", 32230.3585974199, 46.071 * 1000000, 44.063, "Europe"));
        data.add(new CountryStatistic("USA", 47153.0094273427, 309.349 * 1000000, 37.340, "America"));
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<CountryStatistic> getData() {
        return data;
    }
}
