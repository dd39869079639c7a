/*
 * Replaces a city's cached life info on a background thread. It deletes that city code's rows,
 * stamps the city code onto the new table, saves it, and then logs success.
 */
package com.netease.ntesci.cache;

import com.netease.ntesci.model.LifeInfoCacheTable;
import com.netease.ntesci.util.LogHelper;

class LifeInfoSaver implements Runnable {
    final LifeInfoCache cache;
    final String cityCode;
    final LifeInfoCacheTable table;

    LifeInfoSaver(LifeInfoCache cache, String cityCode, LifeInfoCacheTable table) {
        this.cache = cache;
        this.cityCode = cityCode;
        this.table = table;
    }

    @Override
    public void run() {
        //根据citycode更新缓存
        cache.db.deleteLifeInfoCacheByCityCode(cityCode);
        table.setCityCode(cityCode);
        cache.db.saveLifeInfoCache(table);
        LogHelper.logDebug("LifeInfoCache", "save lifeinfo success");
    }
}
