/*
 * Handles the reply to a gas card recharge request. On result code 100 with both a pay URL and an
 * order id, it either hands both to the activity's in-app payment or opens the pay URL in a web
 * view. Before opening the web view it sets payStarted and stores pendingOrderId for the activity
 * to use later. On failure it shows the server message, or otherwise the HTTP error message if
 * there is one.
 */
package com.netease.ntesci.activity;

import com.net.http.HttpError;
import com.netease.ntesci.R;
import com.netease.ntesci.app.NTESCIBaseWebViewActivity;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.GasCardPayResponse;

class RechargeCallback implements BaseService.HttpServiceListener {
    final GasCardPaySelectActivity activity;
    RechargeCallback(GasCardPaySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object o, HttpError httpError) {
        GasCardPayResponse response = (GasCardPayResponse)o;
        handleRechargeResponse(response, httpError);
    }

    public void handleRechargeResponse(final GasCardPayResponse response, HttpError httpError) {
        activity.hideProgress();
        if (response != null && response.getResultCode() == 100) {
            // A successful reply that lacks either value does nothing beyond hiding progress.
            if (response.getPayUrl() != null && response.getOrderId() != null) {
                // pay types 12 and 13 are paid in-app, the others through the web page
                if (activity.payModeCode == 12 || activity.payModeCode == 13) {
                    activity.startPay(response.getOrderId(), response.getPayUrl(), activity.payModeCode);
                } else {
                    activity.payStarted = true;
                    activity.pendingOrderId = response.getOrderId();
                    NTESCIBaseWebViewActivity.open(activity, response.getPayUrl(), activity.getResources().getString(R.string.gascard_pay), false);
                }
            }
        } else {
            // With no usable server message, the transport error's message is shown instead; if
            // that is also absent, nothing is shown.
            if (response == null || response.getResultCode() == 100 || response.getErrorMsg() == null) {
                if (httpError != null) {
                    activity.showErrorToast(httpError.getMessage());
                }
                return;
            }
            activity.showErrorToast(response.getErrorMsg());
        }
    }
}
