/*
 * Handles the server reply to adding a car in CarAddActivity. With no response, error code 1 gets
 * the network-unavailable message and anything else a generic retry message. Result code 205 gets
 * the already-exists message, and other codes besides 100 show the server's message if it has one.
 * On code 100 the activity closes, first opening the improve-car-info screen with the new carId
 * unless the login is in registration.
 */
package com.netease.ntesci.activity;

import android.text.TextUtils;

import com.net.http.HttpError;
import com.netease.ntesci.R;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.CarAddResponse;
import com.netease.ntesci.util.IntentNavigator;

class CarAddResponseListener implements HttpServiceListener {
    final CarAddActivity activity;

    CarAddResponseListener(CarAddActivity a) {
        activity = a;
    }

    @Override
    public void onComplete(Object data, HttpError error) {
        handleResponse((CarAddResponse) data, error);
    }

    public void handleResponse(CarAddResponse response, HttpError error) {
        activity.hideProgress();
        if (response == null) {
            if (error != null && error.getCode() == 1) {
                activity.showErrorToastRes(R.string.http_network_not_available);
            } else {
                activity.showErrorToastRes(R.string.operation_failed_try_again);
            }
        } else if (response.getResultCode() == 205) {
            activity.showErrorToastRes(R.string.carinfo_already_exist);
        } else if (response.getResultCode() != 100) {
            // The server's own text is preferred; the generic string covers a null or empty
            // message.
            if (!TextUtils.isEmpty(response.getErrorMsg())) {
                activity.showErrorToast(response.getErrorMsg());
            } else {
                activity.showErrorToastRes(R.string.operation_failed_try_again);
            }
        } else {
            String carId = response.getVehicleInfo().getCarId();
            // During registration the activity just closes; otherwise the next screen gets the
            // carId and the activity's fromMyCar flag.
            if (LoginInfo.getInstance().isRegistration()) {
                activity.finish();
            } else {
                IntentNavigator.openImproveCarInfo(activity, carId, activity.fromMyCar);
                activity.finish();
            }
        }

    }
}
