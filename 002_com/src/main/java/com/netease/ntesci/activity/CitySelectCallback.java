/*
 * Supplies CitySelectActivity with its city list and then starts location lookup. Server cities
 * are used only when the reply has code 100, an update time different from the stored one, and
 * results; they are then written to both caches and the new time saved, otherwise the cities from
 * CityManager are shown.
 */
package com.netease.ntesci.activity;

import com.common.util.StringUtils;
import com.net.http.HttpError;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.cache.CityManager;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.CityListResponse;

class CitySelectCallback implements HttpServiceListener {

    final CityManager localCities;
    final CitySelectActivity activity;

    CitySelectCallback(CitySelectActivity activity, CityManager localCities) {
        this.activity = activity;
        this.localCities = localCities;
    }

    @Override
    public void onComplete(Object result, HttpError error) {
        handleResponse((CityListResponse)result, error);
    }

    public void handleResponse(CityListResponse response, HttpError error) {
        boolean shouldUpdate = (null != response && response.getResultCode() == 100
                && !AppPreferences.getInstance2().getCityUpdateTime().equals(response.getLatestUpdateTime()));
        if(shouldUpdate && null != response.getResults()) {
        	StringUtils.cacheCities(activity, response.getResults());
        	localCities.saveCities(response.getResults());
        	AppPreferences.getInstance2().setCityUpdateTime(response.getLatestUpdateTime());
            activity.showCities(response.getResults());
        } else {
        	//没有从网络获取到城市或者服务器数据没有更新
            activity.showCities(localCities.loadCities());
        }
        // Location starts after the list is shown on both the server and the cache path, and
        // before progress is hidden.
        activity.startLocation();
        activity.hideProgress();
    }
}
