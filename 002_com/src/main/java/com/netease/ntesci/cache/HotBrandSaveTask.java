/*
 * Background job for HotBrandManager.saveHotBrands: clears the stored hot brands, then saves the
 * converted list through the manager's db.
 */
package com.netease.ntesci.cache;

import java.util.List;

class HotBrandSaveTask implements Runnable {
    final HotBrandManager manager;
    final List brands;

    HotBrandSaveTask(HotBrandManager manager, List brands) {
        this.manager = manager;
        this.brands = brands;
    }

    @Override
    public void run() {
        manager.db.clearHotBrands();
        manager.db.saveHotBrands(brands);
    }
}
