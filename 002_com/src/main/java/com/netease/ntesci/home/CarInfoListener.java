/*
 * Handles the car list response. When the server copy differs from the cached one, it moves
 * default cars to the front, saves them and shows them; otherwise it shows the cars read from
 * carStore under cacheKey. Writes are keyed by the logged-in user id.
 */
package com.netease.ntesci.home;

import com.netease.ntesci.cache.CarInfoSync;
import com.netease.ntesci.model.CarInfo;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.CarInfoResponse;
import com.net.http.HttpError;

import java.util.List;

/**
 * 获取车辆信息结果回调
 *
 */
class CarInfoListener implements BaseService.HttpServiceListener {
    final HomeFragment fragment;
    final CarInfoSync carStore;
    final String cacheKey;

    CarInfoListener(HomeFragment frag, final CarInfoSync sync, final String key) {
        fragment = frag;
        carStore = sync;
        cacheKey = key;
    }

    @Override
    public void onComplete(Object car, HttpError error) {
        handleCarInfo((CarInfoResponse) car, error);
    }

    public void handleCarInfo(CarInfoResponse resp, HttpError error)
            {
        // Fresh data is used only if resp is non-null, its latest update time differs from the
        // cached text (or none is cached), the result code is 100, and results exist. A null resp
        // always falls back to the cache.
        if (((resp != null && carStore.queryCarText(cacheKey) == null) ||
                (resp != null && !carStore.queryCarText(cacheKey).equals(resp.getLatestUpdateTime()))) &&
                resp.getResultCode() == 100 && resp.getResults() != null) {
            final List<CarInfo> userCars = resp.getResults();
            // Each car with a non-null isDefault is moved to index 0. For example, [A, B, C] with
            // C as default becomes [C, A, B] at i=2. If several cars qualify, the later ones end
            // up ahead of the earlier ones.
            for (int i = 0; i < userCars.size(); i++) {
                if (userCars.get(i).getIsDefault() != null) {
                    final CarInfo curCar = userCars.get(i);
                    userCars.remove(i);
                    userCars.add(0, curCar);
                }
            }
            carStore.saveCarInfos(userCars, LoginInfo.getInstance().getUserid(), resp.getLatestUpdateTime());
            // displayCarList is a static HomeFragment helper that takes the fragment explicitly.
            HomeFragment.displayCarList(fragment, userCars);
        } else {
            HomeFragment.displayCarList(fragment, carStore.queryCarInfos(cacheKey));
        }
    }
}
