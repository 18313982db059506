/*
 * Holds six curves over ten shared argument values from 1000.0 to 7000.0: power, torque and fuel
 * rate for the NE set, then the same three for the MKR set. Row i of initializeValues becomes
 * category i, and getCharacteristic with the same index tells which of the three quantities that
 * category holds.
 */
package com.dalvotix.chartsgallery.utils;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EngineData extends DemoData<Double> {
    private static final String title = "Tuned engine characteristics";

    @Override
    String initializeTitle() { return title; }
    /**
     * The six entries mirror the category names one for one. This instance field is assigned only
     * after the DemoData constructor has run the hooks, which do not read it.
     */
    private List<EngineCharacteristics> engineCharacteristics = new ArrayList<>(
            Arrays.asList(EngineCharacteristics.POWER, EngineCharacteristics.TORQUE, EngineCharacteristics.FUEL,
                    EngineCharacteristics.POWER, EngineCharacteristics.TORQUE, EngineCharacteristics.FUEL));

    @Override
    List<String> initializeCategoryNames() {
        return Arrays.asList("NE Power", "NE Torque", "NE Fuel Rate", "MKR Power", "MKR Torque", "MKR Fuel Rate");
    }


    @Override
    List<List<Pair<Double, Double>>> initializeData() {
        List<List<Pair<Double, Double>>> data = new ArrayList<>();

        List<Double> argumentValues = initializeArguments();

        List<List<Double>> distributionValues = initializeValues();

        for(int i = 0; i < distributionValues.size(); i++) {
            List<Pair<Double, Double>> newDataCategory = new ArrayList<>();
            for(int j = 0; j < distributionValues.get(i).size(); j++) {
                // Value j is paired with argument j, so every row needs ten values; an eleventh
                // would throw IndexOutOfBoundsException.
                newDataCategory.add(new Pair<>(argumentValues.get(j), distributionValues.get(i).get(j)));
            }

            data.add(newDataCategory);
        }

        return data;
    }

    /**
     * Takes a category index from 0 to 5. For example, getCharacteristic(4) returns TORQUE,
     * matching "MKR Torque"; an index of 6 or above throws.
     */
    public EngineCharacteristics getCharacteristic(int value) {
        return engineCharacteristics.get(value);
    }



    /**
     * Ascending values, shared by all six categories.
     */
    private List<Double> initializeArguments() {
        return Arrays.asList(1000.0, 1500.0, 2100.0, 2500.0, 3200.0, 3800.0, 4500.0, 5300.0, 6100.0, 7000.0);
    }

    private List<List<Double>> initializeValues() {
        List<List<Double>> distributionValues = new ArrayList<>();

        distributionValues.add(Arrays.asList(100.0, 105.0, 125.0, 145.0, 225.0, 250.0, 220.0, 190.0, 180.0, 175.0));
        distributionValues.add(Arrays.asList(180.0, 200.0, 240.0, 260.0, 270.0, 290.0, 300.0, 330.0, 360.0, 370.0));
        distributionValues.add(Arrays.asList(18.1, 19.6, 23.5, 26.1, 29.4, 31.4, 27.7, 19.6, 18.8, 15.7));


        // Rows 3 to 5 form the MKR set, in the same power, torque and fuel order as rows 0 to 2.
        distributionValues.add(Arrays.asList(80.0, 85.0, 100.0, 115.0, 205.0, 230.0, 200.0, 160.0, 155.0, 145.0));
        distributionValues.add(Arrays.asList(160.0, 180.0, 220.0, 245.0, 255.0, 270.0, 280.0, 310.0, 340.0, 350.0));
        distributionValues.add(Arrays.asList(21.4, 23.5, 29.4, 33.6, 36.2, 39.2, 33.6, 26.1, 21.4, 18.1));

        return distributionValues;
    }

    public enum EngineCharacteristics {
        POWER,
        TORQUE,
        FUEL
    }
}
