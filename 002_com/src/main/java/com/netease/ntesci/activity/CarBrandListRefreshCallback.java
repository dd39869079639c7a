/*
 * Handles the hot-brand list reply for CarBrandSelectActivity, following the same path as the full
 * brand list handler but with the hot-brand cache and its own update time. A reply with code 100
 * and non-null results is cached, passed to updateBrandList and has its update time stored;
 * anything else passes the cached hot brands instead.
 */
package com.netease.ntesci.activity;

import com.net.http.HttpError;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.cache.HotBrandManager;
import com.netease.ntesci.service.CarBrandsService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.CarBrandsResponse;

class CarBrandListRefreshCallback implements HttpServiceListener {

    final HotBrandManager carBrandListCache;
    final CarBrandSelectActivity activity;

    CarBrandListRefreshCallback(CarBrandSelectActivity activity, HotBrandManager carBrandListCache) {
        this.activity = activity;
        this.carBrandListCache = carBrandListCache;
    }

    @Override
    public void onComplete(Object result, HttpError error) {
        handleResponse((CarBrandsResponse)result, error);
    }

    public void handleResponse(CarBrandsResponse response, HttpError error) {
        if (null != response && response.getResultCode() == 100
                && null != response.getResults()) {
            carBrandListCache.saveHotBrands(response.getResults());
            activity.updateBrandList(response.getResults());
            AppPreferences.getInstance2().setHotBrandUpdateTime(response.getLatestUpdateTime());
        } else {
            activity.updateBrandList(carBrandListCache.loadHotBrands());
        }

        // The task checked here is brandTaskId on CarBrandsService, not the brand-list task on
        // CarBrandService, and redraw and hiding progress wait for it to finish.
        if(!CarBrandsService.getInstance().isTaskRunning(activity.brandTaskId)){
        	 activity.adapter.notifyDataSetChanged();
             activity.hideProgress();
        }       
    }
}
