/*
 * Fills CarAddActivity's city list, preferring fresh server data and otherwise falling back to the
 * CityManager cache. Server data is used only when the call returned code 100, its latest update
 * time differs from the stored one and results are present. That data is then indexed, cached and
 * its time stored. In every case the activity then shows the preferred city, syncs the plate, city
 * and prefix wheels and hides progress.
 */
package com.netease.ntesci.activity;

import com.common.util.StringUtils;
import com.net.http.HttpError;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.cache.CityManager;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.CityListResponse;

class CityListResponseListener implements HttpServiceListener {
    final CarAddActivity activity;
    final CityManager cityCache;

    CityListResponseListener(CarAddActivity a, CityManager cm) {
        activity = a;
        cityCache = cm;
    }

    @Override
    public void onComplete(Object data, HttpError error) {
        handleResponse((CityListResponse) data, error);
    }

    public void handleResponse(CityListResponse response, HttpError error) {
        boolean fetchSuccess = response != null && response.getResultCode() == 100;
        if (fetchSuccess) {
            // A matching update time means the cache already holds this list, so the cached copy
            // is bound instead.
            fetchSuccess = !AppPreferences.getInstance2().getCityUpdateTime().equals(response.getLatestUpdateTime());
        }
        if (fetchSuccess && response.getResults() != null) {
            StringUtils.buildCityKeyInfos(activity, response.getResults());
            cityCache.saveCities(response.getResults());
            // The time is stored only after the cities are saved, so a stored time implies the
            // cache was written.
            AppPreferences.getInstance2().setCityUpdateTime(response.getLatestUpdateTime());
            activity.bindCities(response.getResults());
        } else {
            activity.bindCities(cityCache.loadCities());
        }
        activity.cityText.setText(AppPreferences.getInstance2().getCity());
        activity.syncPlateFromCity();
        activity.syncCityWheels();
        activity.syncPrefixWheels();
        activity.hideProgress();
    }
}
