/*
 * Handles the server reply to an add request from AddInsuranceOrderActivity. Progress is always
 * hidden first; result code 100 shows a success toast and closes the activity, and any other code
 * shows the server's error message when one exists. With no response at all, only an HttpError
 * with code 1 produces a network-failure toast, and every other failure stays silent.
 */
package com.netease.ntesci.activity;

import android.text.TextUtils;

import com.net.http.HttpError;
import com.netease.ntesci.R;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.BaseResponse;

class AddInsuranceOrderCallback implements HttpServiceListener {

    final AddInsuranceOrderActivity activity;

    AddInsuranceOrderCallback(AddInsuranceOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object result, HttpError error) {
        handleResponse((BaseResponse) result, error);
    }

    public void handleResponse(BaseResponse response, HttpError error) {
        activity.hideProgress();
        if (null != response) {
            if (response.getResultCode() == 100) {
                activity.showSuccessToastRes(R.string.add_car_success);
                activity.finish();
            } else if (!TextUtils.isEmpty(response.getErrorMsg())) {
                activity.showErrorToast(response.getErrorMsg());
            }
        } else {
            if (null != error && (error.getCode() == 1)) {
                activity.showErrorToastRes(R.string.network_failed);
            }
        }
    }
}
