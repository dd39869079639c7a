/*
 * Runs CityManager.saveCities off the caller's thread: clears the stored cities, then writes the
 * new list through the manager's db.
 */
package com.netease.ntesci.cache;

import java.util.List;

class CitySaveTask implements Runnable {
    final CityManager manager;
    final List cities;

    CitySaveTask(CityManager manager, List cities) {
        this.manager = manager;
        this.cities = cities;
    }

    @Override
    public void run() {
        manager.db.clearCities();
        manager.db.saveCities(cities);
    }
}
