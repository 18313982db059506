/*
 * Base for demo datasets that store per-category lists of (argument, value) pairs. After
 * DemoDataBase has set the title, the constructor fills names and data from the subclass hooks.
 * Category index i selects both name i and list i.
 */
package com.dalvotix.chartsgallery.utils;

import android.util.Pair;

import java.util.List;

public abstract class DemoData<T> extends DemoDataBase {
    private List<String> categoryNames;
    private List<List<Pair<T, Double>>> data;

    /**
     * The hooks run before subclass field initializers, so they must not rely on subclass instance
     * fields.
     */
    DemoData() {
        this.categoryNames = initializeCategoryNames();
        this.data = initializeData();
    }

    public int getCategoryCount() {
        return categoryNames.size();
    }

    public String getCategoryName(int index) {
        return categoryNames.get(index);
    }

    public List<Pair<T, Double>> getDataByCategory(int index) {
        return data.get(index);
    }

    /**
     * Returns 0 for every category.
     */
    public int getGroup(int categoryIndex) {
        return 0;
    }

    abstract List<String> initializeCategoryNames();
    abstract List<List<Pair<T, Double>>> initializeData();
}
