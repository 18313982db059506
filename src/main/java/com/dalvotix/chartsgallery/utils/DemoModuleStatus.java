/*
 * Marks a demo module with one of three statuses.
 */
package com.dalvotix.chartsgallery.utils;

public enum DemoModuleStatus {
    NEW,
    OLD,
    UPDATED
}
