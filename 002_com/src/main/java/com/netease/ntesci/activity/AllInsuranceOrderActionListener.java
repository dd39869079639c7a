/*
 * Handles the HTTP reply to an action on an insurance order. It always hides the progress
 * indicator first. On result code 100 it reloads page 1 of the policies and shows a success toast;
 * a null response or any other code shows a failure toast.
 */
package com.netease.ntesci.activity;

import com.net.http.HttpError;
import com.netease.ntesci.R;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.BaseResponse;

class AllInsuranceOrderActionListener implements HttpServiceListener {

    final AllInsuranceOrderActivity activity;

    AllInsuranceOrderActionListener(AllInsuranceOrderActivity allInsuranceOrderActivity) {
        this.activity = allInsuranceOrderActivity;
    }

    @Override
    public void onComplete(Object data, HttpError error) {
        // The cast assumes a BaseResponse or subclass; null data passes through and ends in the
        // failure branch.
        handleResponse((BaseResponse) data, error);
    }

    public void handleResponse(BaseResponse response, HttpError error) {
        activity.hideProgress();
        if (response != null
                && response.getResultCode() == 100) {
            activity.loadPolicies(1, false, true);
            activity.showSuccessToastRes(R.string.operation_success);
        } else {
            activity.showErrorToastRes(R.string.operation_failed);
        }
    }
}
