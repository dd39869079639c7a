/*
 * Refreshes the violation screen's current car from a car-info response, then reloads its
 * violations. The server list is saved and used only when the response exists, its latest time
 * differs from the stored text for carId (or none is stored), its result code is 100 and it has
 * results. Otherwise the cars are read from the store by carId.
 */
package com.netease.ntesci.activity;

import com.netease.ntesci.cache.CarInfoSync;
import com.netease.ntesci.model.CarInfo;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.CarInfoResponse;

import java.util.List;

class ViolationCarInfoListener implements BaseService.HttpServiceListener {
    final ViolationActivity activity;
    final CarInfoSync store;
    final String carId;

    ViolationCarInfoListener(ViolationActivity activity, CarInfoSync store, String carId) {
        this.activity = activity;
        this.store = store;
        this.carId = carId;
    }

    public void onComplete(Object obj, com.net.http.HttpError error) {
        handleCarInfo((CarInfoResponse) obj, error);
    }

    public void handleCarInfo(final CarInfoResponse response, final com.net.http.HttpError error) {
        // E.g. stored T1 and response T2 set updateDB to true, while equal times set it to false;
        // a null response is always false.
        boolean updateDB = (response != null) && ((store.queryCarText(carId) == null) || (!store.queryCarText(carId).equals(response.getLatestUpdateTime())));
        List<CarInfo> carInfoList;
        if ((updateDB) && (response.getResultCode() == 100) && (response.getResults() != null)) {
            store.saveCarInfos(response.getResults(), LoginInfo.getInstance().getUserid(), response.getLatestUpdateTime());
            carInfoList = response.getResults();
        } else {
            carInfoList = store.queryCarInfos(carId);
        }
        // Only the first car whose id matches the current car is used, and it then loads
        // violations from page 1. With no match the activity keeps its old car and loads nothing
        // here.
        for (final CarInfo car : carInfoList)
            if (car.getCarId().equals(activity.carInfo.getCarId())) {
                activity.carInfo = car;
                activity.loadViolations(1, true, true);
                break;
            }
    }
}
