/*
 * Holds one country's name, gdp, population, hpi and region; the values are set only by the
 * constructor and read through getters, with no setters.
 */
package com.dalvotix.chartsgallery.utils;

public class CountryStatistic {
    private String country;
    private double gdp;
    private double population;
    private double hpi;
    private String region;

    /**
     * gdp, population and hpi are all double, so swapped arguments compile silently; callers must
     * keep this order.
     */
    public CountryStatistic(String country, double gdp, double population, double hpi, String region) {
        this.country = country;
        this.gdp = gdp;
        this.population = population;
        this.hpi = hpi;
        this.region = region;
    }

    public String getCountry() {
        return country;
    }

    public double getGdp() {
        return gdp;
    }

    public double getPopulation() {
        return population;
    }

    public double getHpi() {
        return hpi;
    }

    public String getRegion() {
        return region;
    }
}
