/*
 * Loads area rows from the bundled area database on a background thread and splits them by level
 * into three lists, with code-to-name lookups. The constructor shows a progress dialog, stores the
 * callback and starts CityLoadThread. That thread runs loadCityData and then posts MSG_INIT_FINISH
 * to the handler, which hides the dialog and calls onInitFinished. The lists are filled on the
 * loader thread, so readers should wait for that callback before using them.
 */
package com.netease.ntesci.util;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import com.netease.ntesci.model.City;

import java.util.ArrayList;
import java.util.List;

public class CityInfoUtil {
    /**
     * Message code shared by CityLoadThread, which sends it, and InitFinishHandler, which checks
     * it.
     */
    static int MSG_INIT_FINISH = 101;
    final Context context;
    CityInitCallback callback;
    private ProgressDialog progressDialog;

    private final List<City> cities = new ArrayList<City>();
    private final List<City> provinces = new ArrayList<City>();
    private final List<City> areas = new ArrayList<City>();

    /**
     * Staging list for raw rows; classifyCities empties it after sorting the rows into the three
     * level lists.
     */
    private final List<City> allCities = new ArrayList<City>();

    @SuppressLint("HandlerLeak")
    final Handler handler = new InitFinishHandler(this);

    public CityInfoUtil(Context paramContext, CityInitCallback callback) {
        this.context = paramContext;
        showProgress("加载中");
        // Assigned before startLoading, so the callback is in place before the loader thread can
        // finish.
        this.callback = callback;
        startLoading();
    }

    void loadCityData(Context context) {

        CarInsuAreaDbHelper localCityDbHelper = new CarInsuAreaDbHelper(context);
        SQLiteDatabase localSQLiteDatabase = null;
        Cursor localCursor = null;
        try {
            LogHelper.logError("CityInfoUtil", "init start");
            localCityDbHelper.prepareDatabase();
            localCityDbHelper.openDatabase();
            localSQLiteDatabase = localCityDbHelper.getDatabase();

            // Rows arrive in ascending city_code order, and each list keeps that order.
            String sql = "SELECT * FROM tb_carinsu_area order by city_code ASC";
            localCursor = localSQLiteDatabase.rawQuery(sql, null);

            if (localCursor.moveToFirst()) {
                provinces.removeAll(provinces);
                do {
                    String cityCode = localCursor.getString(localCursor.getColumnIndex("city_code"));
                    String cityName = localCursor.getString(localCursor.getColumnIndex("city_name"));
                    String cityLevel = localCursor.getString(localCursor.getColumnIndex("city_level"));
                    String parentCode = localCursor.getString(localCursor.getColumnIndex("parent_code"));
                    // Rows missing a code, name or level are skipped, but parent_code may be null.
                    // A non-numeric level throws, which ends the scan, and the rows read so far
                    // are still classified afterwards.
                    if ((cityCode != null) && (cityName != null) && (cityLevel != null)) {
                        City city = new City();
                        city.setCityCode(cityCode);
                        city.setCityName(cityName);
                        city.setLevel(Integer.parseInt(cityLevel));
                        city.setParent(parentCode);
                        this.allCities.add(city);
                    }
                } while (localCursor.moveToNext());
                localCursor.close();
                localSQLiteDatabase.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        classifyCities();
    }

    private void classifyCities() {
        provinces.removeAll(provinces);
        cities.removeAll(cities);
        areas.removeAll(areas);
        if (!allCities.isEmpty()) {
            for (City city : allCities) {
                // Level 1 goes to provinces, level 2 to cities and level 3 to areas, and any other
                // level is dropped; a row with city_level "2", for example, ends up in
                // getCities().
                if (city.getLevel() == 1) {
                    provinces.add(city);
                } else if (city.getLevel() == 2) {
                    cities.add(city);
                } else if (city.getLevel() == 3) {
                    areas.add(city);
                }
            }
        }

        this.allCities.removeAll(allCities);
    }

    public List<City> getProvinces() {
        return provinces;
    }

    public List<City> getCities() {
        return cities;
    }

    public List<City> getAreas() {
        return areas;
    }

    /**
     * Linear search that returns null when no code matches; a null code never matches, because
     * stored codes are non-null.
     */
    public String getProvinceFromCode(String cityCode) {
        for (City city : provinces) {
            if (city.getCityCode().equals(cityCode)) {
                LogHelper.logError("CityInfoUtil", "getProvinceFromCode:" + city.getCityName());
                return city.getCityName();
            }
        }
        return null;
    }

    public String getCityFromCode(String cityCode) {
        for (City city : cities) {
            if (city.getCityCode().equals(cityCode)) {
                LogHelper.logError("CityInfoUtil", "getCityFromCode:" + city.getCityName());
                return city.getCityName();
            }
        }
        // Unlike the other two lookups, a miss here returns a fixed error text instead of null.
        LogHelper.logError("CityInfoUtil", "getCityFromCode" + cityCode + ":false");
        return "错误";
    }

    public String getAreaFromCode(String cityCode) {
        for (City city : areas) {
            if (city.getCityCode().equals(cityCode)) {
                LogHelper.logError("CityInfoUtil", "getAreaFromCode:" + city.getCityName());
                return city.getCityName();
            }
        }
        return null;
    }

    /**
     * The lists stay empty until startLoading runs again.
     */
    public void clearCityData() {
        cities.clear();
        provinces.clear();
        areas.clear();
        allCities.clear();
    }

    public void startLoading() {
        new CityLoadThread(this).start();
    }

    public void showProgress(String paramString) {
        // The dialog is created once and reused, so later calls only change its message before
        // showing it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(paramString);
        progressDialog.show();
    }


    public void hideProgress() {
        if ((progressDialog != null) && (progressDialog.isShowing())) {
            progressDialog.dismiss();
        }
    }
}
