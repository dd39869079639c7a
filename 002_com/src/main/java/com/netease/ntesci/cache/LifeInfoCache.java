/*
 * Caches life and weather info per city code. The model nests high temperature, low temperature
 * and status in a WeatherInfo, while the cache table holds them as flat fields, and the two static
 * converters copy field by field between these shapes. Loading converts every cached row for a
 * city. Saving converts on the calling thread and writes on a new thread through LifeInfoSaver.
 */
package com.netease.ntesci.cache;

import android.content.Context;

import com.netease.ntesci.model.LifeInfo;
import com.netease.ntesci.model.LifeInfoCacheTable;
import com.netease.ntesci.model.WeatherInfo;
import com.netease.ntesci.util.DatabaseManager;
import com.netease.ntesci.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class LifeInfoCache {

    DatabaseManager db;

    public LifeInfoCache(Context context) {
        this.db = new DatabaseManager(context);
    }

    public List<LifeInfo> loadLifeInfos(String cityCode) {
        // The log message runs the city-code query on its own, separately from the query on the
        // next line.
        LogHelper.logDebug("LifeInfoCache", "get lifeinfo:" + db.getLifeInfoCacheByCityCode(cityCode).toString());
        List<LifeInfoCacheTable> tables = db.getLifeInfoCacheByCityCode(cityCode);
        List<LifeInfo> infoList = new ArrayList<LifeInfo>();
        for (int i = 0; i < tables.size(); i++) {
            LifeInfoCacheTable table = tables.get(i);
            LifeInfo info = toLifeInfo(table);
            infoList.add(info);
        }
        return infoList;
    }

    /**
     * The table is built before the thread starts, so the saver gets values read from info during
     * this call. The city code is attached later by the saver.
     */
    public void saveLifeInfo(LifeInfo info, String cityCode) {
        LifeInfoCacheTable table = toCacheTable(info);
        new Thread(new LifeInfoSaver(this, cityCode, table)).start();
    }

    /**
     * The city code is not copied back into the model, and the three weather values go into a
     * fresh WeatherInfo.
     */
    public static LifeInfo toLifeInfo(LifeInfoCacheTable cache) {
        LifeInfo info = new LifeInfo();
        WeatherInfo weather = new WeatherInfo();
        info.setAirQuality(cache.getAirQuality());
        info.setAlertLevel(cache.getAlertLevel());
        info.setAlertType(cache.getAlertType());
        info.setBgImgUrl(cache.getBgImgUrl());
        info.setControl(cache.getControl());
        info.setCurrentTime(cache.getCurrentTime());
        info.setPm25(cache.getPm25());
        info.setUpdateDate(cache.getUpdateDate());
        info.setWashindex(cache.getWashindex());
        weather.setHighTemp(cache.getHighTemp());
        weather.setLowTemp(cache.getLowTemp());
        weather.setStatus(cache.getStatus());
        info.setWeather(weather);

        return info;
    }

    public static LifeInfoCacheTable toCacheTable(LifeInfo info) {
        LifeInfoCacheTable table = new LifeInfoCacheTable();
        WeatherInfo weather = new WeatherInfo();
        // The weather values come from the model's own WeatherInfo, which must be non-null for the
        // reads below.
        weather = info.getWeather();
        table.setAirQuality(info.getAirQuality());
        table.setAlertLevel(info.getAlertLevel());
        table.setAlertType(info.getAlertType());
        table.setBgImgUrl(info.getBgImgUrl());
        table.setControl(info.getControl());
        table.setCurrentTime(info.getCurrentTime());
        table.setPm25(info.getPm25());
        table.setUpdateDate(info.getUpdateDate());
        table.setWashindex(info.getWashindex());
        table.setHighTemp(weather.getHighTemp());
        table.setLowTemp(weather.getLowTemp());
        table.setStatus(weather.getStatus());

        return table;
    }
}
