/*
 * Background job for CarInfoSync.saveCarInfos. It passes licenseNo to deleteCarInfosByUserId to
 * remove the stored cars. It then stamps each new car with the update time and the user id from
 * LoginInfo.getInstance(), and saves the list.
 */
package com.netease.ntesci.cache;

import com.netease.ntesci.model.CarInfo;
import com.netease.ntesci.model.LoginInfo;

import java.util.List;

class CarInfoSaveTask implements Runnable {
    final CarInfoSync sync;
    final String licenseNo;
    final List carInfos;
    final String updateTime;

    CarInfoSaveTask(CarInfoSync sync, String licenseNo, List carInfos, String updateTime) {
        this.sync = sync;
        this.licenseNo = licenseNo;
        this.carInfos = carInfos;
        this.updateTime = updateTime;
    }

    @Override
    public void run() {
        sync.db.deleteCarInfosByUserId(licenseNo);
        // The CarInfo objects are changed in place, so the caller's list sees the new values too.
        for (int i = 0; i < carInfos.size(); i++) {
            ((CarInfo) (carInfos.get(i))).setLatestUpdateTime(updateTime);
            ((CarInfo) (carInfos.get(i))).setUserid(LoginInfo.getInstance().getUserid());
        }
        sync.db.saveCarInfos(carInfos);
    }
}
