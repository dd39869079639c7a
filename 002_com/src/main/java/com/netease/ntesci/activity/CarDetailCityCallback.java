/*
 * Loads the city list for CarDetailActivity, using server data only when it differs from what is
 * cached. A reply with code 100 whose update time differs from the stored city update time, and
 * which carries results, is written to both city caches, stamped into preferences and shown;
 * otherwise the activity gets the cities from CityManager.
 */
package com.netease.ntesci.activity;

import com.common.util.StringUtils;
import com.net.http.HttpError;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.cache.CityManager;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.CityListResponse;

class CarDetailCityCallback implements HttpServiceListener {

    final CityManager cityCache;
    final CarDetailActivity activity;

    CarDetailCityCallback(CarDetailActivity activity, CityManager cityCache) {
        this.activity = activity;
        this.cityCache = cityCache;
    }

    @Override
    public void onComplete(Object result, HttpError error) {
        handleResponse((CityListResponse)result, error);
    }

    public void handleResponse(CityListResponse response, HttpError error) {
        // Equal update times mean the server list has not changed since the last save, so the
        // cached copy is reused.
        boolean shouldUpdate = (null != response && response.getResultCode() == 100
        			&& !AppPreferences.getInstance2().getCityUpdateTime().equals(response.getLatestUpdateTime()));
        if(shouldUpdate && null != response.getResults()) {
        	StringUtils.cacheCities(activity, response.getResults());
        	cityCache.saveCities(response.getResults());
        	AppPreferences.getInstance2().setCityUpdateTime(response.getLatestUpdateTime());
            //set up data list
        	activity.onCitiesLoaded(response.getResults());
        } else {
            activity.onCitiesLoaded(cityCache.loadCities());
        }
         
        activity.hideProgress();
    }
}
