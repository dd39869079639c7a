/*
 * Reads cached CarInfo records and their latest update time straight from DatabaseManager on the
 * caller's thread. Saves a list through CarInfoSaveTask on a new thread.
 */
package com.netease.ntesci.cache;

import android.content.Context;

import com.netease.ntesci.model.CarInfo;
import com.netease.ntesci.util.DatabaseManager;

import java.util.List;

public class CarInfoSync {
    DatabaseManager db;

    public CarInfoSync(Context context) {
        this.db = new DatabaseManager(context);
    }

    public List<CarInfo> queryCarInfos(final String userId) {
        return db.getCarInfosByUserId(userId);
    }

    /**
     * Returns before the write. The CarInfoSaveTask constructor takes licenseNo before the list,
     * the reverse of the order here.
     */
    public void saveCarInfos(final List<CarInfo> carInfos,
                             final String licenseNo,
                             final String updateTime) {
        new Thread(new CarInfoSaveTask(this, licenseNo, carInfos, updateTime)).start();
    }

    public String queryCarText(final String userId) {
        return db.getLatestUpdateTimeByUserId(userId);
    }

    public CarInfo queryCarInfoByPlate(String licenseNo) {
        return db.getCarInfoByLicenseNo(licenseNo);
    }

    public CarInfo queryCarInfoByNo(String carId) {
        return db.getCarInfoByCarId(carId);
    }
}
