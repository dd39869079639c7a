/*
 * Process-wide cache of cities backed by DatabaseManager. Loads read on the caller's thread, and
 * saves go to CitySaveTask on a new thread.
 */
package com.netease.ntesci.cache;

import android.content.Context;

import com.netease.ntesci.model.City;
import com.netease.ntesci.util.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

public class CityManager {
    private static CityManager instance;
    DatabaseManager db;

    /**
     * Only the first call's context builds the instance. A later context is used only to rebuild
     * db if db is null.
     */
    public static CityManager getInstance(Context context) {
        if (instance == null) {
            instance = new CityManager(context);
        }
        if (instance.db == null) {
            instance.db = new DatabaseManager(context);
        }
        return instance;
    }

    private CityManager(Context context) {
        this.db = new DatabaseManager(context);
    }

    public List<City> loadCities() {
        List<City> cities = db.getCities();
        // Callers always get a list, which is empty when the database returns null.
        return (null == cities) ? new ArrayList<City>() : cities;
    }

    public void saveCities(List<City> cities) {
        new Thread(new CitySaveTask(this, cities)).start();
    }
}
