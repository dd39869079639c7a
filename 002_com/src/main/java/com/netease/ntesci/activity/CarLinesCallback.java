/*
 * Handles the car line reply for CarLineSelectActivity, for the brand named when this callback was
 * created. A reply with code 100 and results is flattened by the activity, stored in its carLines
 * field and shown under that brand name, and then the update time is saved; every other reply only
 * hides progress.
 */
package com.netease.ntesci.activity;

import com.net.http.HttpError;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.CarLinesResponse;
import com.netease.ntesci.util.LogHelper;

class CarLinesCallback implements HttpServiceListener {

    final CarLineSelectActivity activity;
    final String brandName;

    CarLinesCallback(CarLineSelectActivity activity, String brandName) {
        this.activity = activity;
        this.brandName = brandName;
    }

    @Override
    public void onComplete(Object result, HttpError error) {
        handleResponse((CarLinesResponse)result, error);
    }

    public void handleResponse(CarLinesResponse response, HttpError error) {
        activity.hideProgress();
        boolean shouldUpdate = (null != response && response.getResultCode() == 100
                && null != response.getResults());
        // Returning early leaves the current list and the stored update time untouched.
        if(!shouldUpdate){
        	return;
        }
        LogHelper.logDebug("Carline.Count",""+response.getBrandcount());
        
        activity.carLines = activity.flattenResponse(response);
        activity.refreshList(activity.carLines, this.brandName);
        
        String time = response.getLatestUpdateTime();
        AppPreferences.getInstance2().setCarLineUpdateTime(time);
    }
}
