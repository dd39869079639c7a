/*
 * Fills the registration screen's car list from a car-info response, choosing between the server
 * list and the local CarInfoSync cache. On result code 100 it compares the stored car update time
 * with the response's latest time: equal times read the cache, while different times take the
 * server list, save it and store the new time. Any other response falls back to the cache. It then
 * shows either the list or the header layout, and moves cars marked default to the front before
 * binding a CarAdapter.
 */
package com.netease.ntesci.activity;

import android.view.View;

import com.netease.ntesci.adapter.CarAdapter;
import com.netease.ntesci.cache.CarInfoSync;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.model.CarInfo;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.CarInfoResponse;

class CarListLoadListener implements BaseService.HttpServiceListener {
    final RegistrationActivity activity;

    CarListLoadListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    public void onComplete(Object obj, com.net.http.HttpError error) {
        fillCarList((CarInfoResponse) obj, error);
    }

    public void fillCarList(CarInfoResponse response, com.net.http.HttpError error) {
        CarInfoSync infoSync = new CarInfoSync(activity);
        // Only the response and its result code decide the branch; the error argument is not
        // checked.
        if ((response != null) && (response.getResultCode() == 100)) {
            if (AppPreferences.getInstance2().getCarUpdate().
                    equals(response.getLatestUpdateTime())){
                activity.carInfos = infoSync.queryCarInfos(LoginInfo.getInstance().getUserid());
            } else {
                activity.carInfos = response.getResults();
                infoSync.saveCarInfos(activity.carInfos,LoginInfo.getInstance().getUserid(),AppPreferences.getInstance2().getCarUpdate());
                // The new time is stored after saving, so a later response with the same time
                // reads these cars from the cache.
                AppPreferences.getInstance2().setCarUpdate(response.getLatestUpdateTime());
            }
        }else {
            activity.carInfos = infoSync.queryCarInfos(LoginInfo.getInstance().getUserid());
        }
        // A null list and an empty list both hide the list and show the header layout instead.
        if ((activity.carInfos == null) || (activity.carInfos.size() == 0)) {
            activity.carList.setVisibility(View.GONE);
            activity.headerLayout.setVisibility(View.VISIBLE);
        } else {
            activity.carList.setVisibility(View.VISIBLE);
            activity.headerLayout.setVisibility(View.GONE);

            // Each car whose getIsDefault is non-null is removed and reinserted at index 0; e.g.
            // A, B(default), C: at i=1, B is removed to give A, C and then inserted to give B, A,
            // C.
            for (int i = 0; i < activity.carInfos.size(); i++) {
                if (activity.carInfos.get(i).getIsDefault() != null) {
                    CarInfo temp = activity.carInfos.get(i);
                    activity.carInfos.remove(i);
                    activity.carInfos.add(0, temp);
                }
            }

            activity.carAdapter = new CarAdapter(activity, activity.carInfos);
            activity.carList.setAdapter(activity.carAdapter);
        }
    }
}
