/*
 * Called on the owner's handler thread once the city lists are filled.
 */
package com.netease.ntesci.util;

public interface CityInitCallback {
    void onInitFinished();
}
