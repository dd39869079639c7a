/*
 * Turns the car-add HTTP callback into UI feedback on InsuranceNewCarActivity, always hiding the
 * progress indicator first and then choosing a toast or navigation from the response. A null
 * response means the request failed. Result code 100 is success, 205 gets its own already-added
 * message, and any other code shows the server's message or a generic tip.
 */
package com.netease.ntesci.activity;

import android.text.TextUtils;

import com.net.http.HttpError;
import com.netease.ntesci.R;
import com.netease.ntesci.home.InsuranceFragment;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.CarAddResponse;

class CarAddListener implements BaseService.HttpServiceListener {
    final InsuranceNewCarActivity activity;

    CarAddListener(InsuranceNewCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object result, HttpError error) {
        // The cast expects the service to deliver a CarAddResponse, so any other non-null result
        // type throws ClassCastException here.
        handleCarAddResult((CarAddResponse) result, error);
    }

    public void handleCarAddResult(CarAddResponse response, HttpError error) {
        activity.hideProgress();

        if (response == null) {
            // Error code 1 gets the no-connection message, e.g. a null response with code 1 shows
            // no_connection_error rather than the generic car-add tip.
            if (error != null && error.getCode() == 1) {
                activity.showErrorToastRes(R.string.no_connection_error);
            } else {
                activity.showErrorToastRes(R.string.car_add_error_tip);
            }
        } else if (response.getResultCode() == 205) {
            activity.showErrorToastRes(R.string.car_add_already_added_tip);
        } else if (response.getResultCode() == 100) {
            String carId = response.getVehicleInfo().getCarId();
            // The check-car page opens only for a non-zero merchantId; with 0 the screen just
            // closes.
            if (activity.merchantId != 0) {
                InsuranceFragment.openCheckCarPage(activity, carId, activity.merchantId);
            }

            if (LoginInfo.getInstance().isRegistration()) {
                activity.finish();
            } else {
                activity.finish();
            }
        } else {
            if (!TextUtils.isEmpty(response.getErrorMsg())) {
                activity.showErrorToast(response.getErrorMsg());
            } else {
                activity.showErrorToastRes(R.string.car_add_error_tip);
            }
        }
    }
}
