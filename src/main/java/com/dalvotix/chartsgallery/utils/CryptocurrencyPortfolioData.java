/*
 * Provides one category named "Data" with eighteen points, each pairing a ticker name with a
 * signed value. initializeData turns every row of initializeValues into a category and pairs value
 * j with name j.
 */
package com.dalvotix.chartsgallery.utils;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CryptocurrencyPortfolioData extends DemoData<String> {
    private static final String title = "Cryptocurrency portfolio";

    @Override
    String initializeTitle() { return title; }

    @Override
    List<String> initializeCategoryNames() {
        return Arrays.asList("Data");
    }

    @Override
    List<List<Pair<String, Double>>> initializeData() {
        List<List<Pair<String, Double>>> data = new ArrayList<>();
        List<String> cryptocurrencyName = Arrays.asList("NEO", "HT", "DASH", "LINK", "ETC", "XMR", "TRX", "ADA", "XTZ",
            "BNB", "USDT", "EOS", "LTC", "BSV", "BCH", "XRP", "ETH", "BTC");
        List<List<Double>> distributionValues = initializeValues();

        for(int i = 0; i < distributionValues.size(); i++) {
            List<Pair<String, Double>> newDataCategory = new ArrayList<>();
            // Names are looked up by the inner index, so a row longer than eighteen values throws
            // IndexOutOfBoundsException, while a shorter row leaves the last names unused.
            for(int j = 0; j < distributionValues.get(i).size(); j++) {
                newDataCategory.add(new Pair<>(cryptocurrencyName.get(j), distributionValues.get(i).get(j)));
            }
            data.add(newDataCategory);
        }

        return data;
    }

    private List<List<Double>> initializeValues() {
        List<List<Double>> distributionValues = new ArrayList<>();
        // Eighteen values, one per name in order: 13.0 goes with "NEO" and 24.0 with "BTC".
        // Negative values are kept as given.
        distributionValues.add(Arrays.asList(13.0, -12.0, 9.0, -3.0, -8.0, 10.0, 5.0, -7.0 , 2.0, 10.0, -7.0, 20.0, -13.0,
            -7.0, 42.0, -8.0, 12.0, 24.0));

        return distributionValues;
    }
}
