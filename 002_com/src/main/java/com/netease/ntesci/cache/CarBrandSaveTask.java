/*
 * Background job for CarBrandManager.saveCarBrands: clears the stored brands, then writes the
 * given list through the manager's db.
 */
package com.netease.ntesci.cache;

import java.util.List;

class CarBrandSaveTask implements Runnable {
    final CarBrandManager manager;
    final List brands;

    CarBrandSaveTask(CarBrandManager manager, List brands) {
        this.manager = manager;
        this.brands = brands;
    }

    @Override
    public void run() {
        manager.db.clearCarBrands();
        manager.db.saveCarBrands(brands);
    }
}
