/*
 * Stores a title that the subclass hook supplies once, during construction.
 */
package com.dalvotix.chartsgallery.utils;

public abstract class DemoDataBase {
    private String title;

    DemoDataBase() {
        this.title = initializeTitle();
    }

    public String getTitle() {
        return title;
    }
    abstract String initializeTitle();
}
