/*
 * Handles the reply to a delivery-address change for DeliveryActivity, hiding progress first. On
 * result code 100 it packs the contact, the region names and the Deliver object it was built with
 * into a result intent, then closes the screen with RESULT_OK. A null response shows a
 * no-connection toast when the error code is 1 and a generic failure toast otherwise. Other codes
 * show the server's message if present.
 */
package com.netease.ntesci.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.net.http.HttpError;
import com.netease.ntesci.R;
import com.netease.ntesci.model.Deliver;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.BaseResponse;

class DeliveryResultListener implements BaseService.HttpServiceListener {
    final DeliveryActivity activity;
    /**
     * Address object returned to the caller under the "deliver" key on success.
     */
    final Deliver deliver;

    DeliveryResultListener(DeliveryActivity activity, Deliver deliver) {
        this.activity = activity;
        this.deliver = deliver;
    }

    @Override
    public void onComplete(Object result, HttpError error) {
        final BaseResponse response = (BaseResponse) result;
        handleDeliverResult(response, error);
    }

    public void handleDeliverResult(BaseResponse response, HttpError error) {
        activity.hideProgress();
        if (response == null) {
            if (error != null && error.getCode() == 1) {
                activity.showErrorToastRes(R.string.no_connection_error);
            } else {
                activity.showErrorToastRes(R.string.delivery_change_fail);
            }
        } else if (response.getResultCode() == 100) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // These values are read from the activity's fields when the reply arrives, not when
            // the request was sent.
            bundle.putString("name", activity.name);
            bundle.putString("mobile", activity.mobile);

            bundle.putString("province", activity.provinceName);
            bundle.putString("city", activity.cityName);
            bundle.putString("area", activity.areaName);

            bundle.putSerializable("deliver", deliver);
            intent.putExtras(bundle);
            // setResult must come before finish so that the result reaches the launching screen.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            if (!TextUtils.isEmpty(response.getErrorMsg())) {
                activity.showErrorToast(response.getErrorMsg());
            } else {
                activity.showErrorToastRes(R.string.delivery_change_fail);
            }
        }
    }
}
