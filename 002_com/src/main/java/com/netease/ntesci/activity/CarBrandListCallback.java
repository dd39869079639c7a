/*
 * Fills CarBrandSelectActivity with car brands, preferring server data and falling back to the
 * local cache. A reply with result code 100 and a non-null list is saved to the brand cache,
 * shown, and its update time stored in preferences; any other reply, including a null one, shows
 * the cached brands instead.
 */
package com.netease.ntesci.activity;

import com.net.http.HttpError;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.cache.CarBrandManager;
import com.netease.ntesci.service.CarBrandService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.CarBrandsResponse;

class CarBrandListCallback implements HttpServiceListener {

    final CarBrandManager carBrandCache;
    final CarBrandSelectActivity activity;

    CarBrandListCallback(CarBrandSelectActivity activity, CarBrandManager carBrandCache) {
        this.activity = activity;
        this.carBrandCache = carBrandCache;
    }

    @Override
    public void onComplete(Object result, HttpError error) {
        handleResponse((CarBrandsResponse)result, error);
    }

    public void handleResponse(CarBrandsResponse response, HttpError error) {
        if (null != response && response.getResultCode() == 100
                && null != response.getResults()) {
            carBrandCache.saveCarBrands(response.getResults());
            activity.onBrandsLoaded(response.getResults());
            AppPreferences.getInstance2().setCarBrandUpdateTime(response.getLatestUpdateTime());
        } else {
        	//cached data
            activity.onBrandsLoaded(carBrandCache.loadCarBrands());
        }
        // The list is redrawn and progress hidden only once the activity's brand-list task has
        // stopped running, so a request still in flight keeps the progress indicator up.
        if(!CarBrandService.getInstance().isTaskRunning(activity.brandListTaskId)){
            activity.adapter.notifyDataSetChanged();
            activity.hideProgress();
        }
    }
}
