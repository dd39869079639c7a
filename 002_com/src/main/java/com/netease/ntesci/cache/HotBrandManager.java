/*
 * Process-wide cache of hot car brands: the database stores HotBrand rows, while callers see
 * CarBrand objects. Loading copies the brand id, letter, name and picture url from each stored row
 * into a new CarBrand. Saving copies the same four fields the other way on the caller's thread. It
 * then hands the HotBrand list to HotBrandSaveTask on a new thread.
 */
package com.netease.ntesci.cache;

import android.content.Context;

import com.netease.ntesci.model.CarBrand;
import com.netease.ntesci.model.HotBrand;
import com.netease.ntesci.util.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

public class HotBrandManager {
    private static HotBrandManager instance;
    DatabaseManager db;

    /**
     * The first call's context builds the instance. Later calls use their context only if db is
     * null.
     */
    public static HotBrandManager getInstance(Context context) {
        if (instance == null) {
            instance = new HotBrandManager(context);
        }
        if (instance.db == null) {
            instance.db = new DatabaseManager(context);
        }
        return instance;
    }

    private HotBrandManager(Context context) {
        this.db = new DatabaseManager(context);
    }

    /**
     * Each returned CarBrand is a new object, so changing it does not touch the HotBrand rows read
     * from the database.
     */
    public List<CarBrand> loadHotBrands() {
        List<HotBrand> hotBrands = db.getHotBrands();
        List<CarBrand> carBrands = new ArrayList<CarBrand>();
        for (HotBrand itemHotBrand : hotBrands) {
            CarBrand item = new CarBrand();
            item.setBrandId(itemHotBrand.getBrandId());
            item.setLetter(itemHotBrand.getLetter());
            item.setName(itemHotBrand.getName());
            item.setPicUrl(itemHotBrand.getPicUrl());
            carBrands.add(item);
        }
        return (null == carBrands) ? new ArrayList<CarBrand>() : carBrands;
    }

    /**
     * The copies are built before the thread starts, so later changes the caller makes to the
     * CarBrand objects do not reach the saved rows.
     */
    public void saveHotBrands(List<CarBrand> carBrands) {
        List<HotBrand> hotBrands = new ArrayList<HotBrand>();
        for (CarBrand itemCarBrand : carBrands) {
            HotBrand item = new HotBrand();
            item.setBrandId(itemCarBrand.getBrandId());
            item.setLetter(itemCarBrand.getLetter());
            item.setName(itemCarBrand.getName());
            item.setPicUrl(itemCarBrand.getPicUrl());
            hotBrands.add(item);
        }
        new Thread(new HotBrandSaveTask(this, hotBrands)).start();
    }
}
