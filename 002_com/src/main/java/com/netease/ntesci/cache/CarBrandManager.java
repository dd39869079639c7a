/*
 * Keeps one process-wide cache of car brands backed by DatabaseManager. Reads run on the caller's
 * thread, and writes go to CarBrandSaveTask on a new thread.
 */
package com.netease.ntesci.cache;

import android.content.Context;

import com.netease.ntesci.model.CarBrand;
import com.netease.ntesci.util.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

public class CarBrandManager {
    private static CarBrandManager instance;
    DatabaseManager db;

    /**
     * The first call's context builds the instance. A later context is used only when db has been
     * set to null.
     */
    public static CarBrandManager getInstance(Context context) {
        if (instance == null) {
            instance = new CarBrandManager(context);
        }
        if (instance.db == null) {
            instance.db = new DatabaseManager(context);
        }
        return instance;
    }

    private CarBrandManager(Context context) {
        this.db = new DatabaseManager(context);
    }

    public List<CarBrand> loadCarBrands() {
        List<CarBrand> carBrands = db.getCarBrands();
        // Callers get an empty list when the database returns null.
        return (null == carBrands) ? new ArrayList<CarBrand>() : carBrands;
    }

    public void saveCarBrands(List<CarBrand> carBrands) {
        new Thread(new CarBrandSaveTask(this, carBrands)).start();
    }
}
