/*
 * Receives the reply to a screen insurance check. The raw result is cast and passed to
 * handleCheckResponse. That method hides progress and, on code 100, stores the reply on the
 * activity before asking it to show the result.
 */
package com.netease.ntesci.activity;

import com.net.http.HttpError;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.ScreenInsuranceCheckResponse;

class InsuranceCheckListener implements BaseService.HttpServiceListener {
        final ScreenInsuranceActivity activity;
        InsuranceCheckListener(ScreenInsuranceActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onComplete(Object o, HttpError httpError) {
            // The cast expects the service to deliver a ScreenInsuranceCheckResponse or null; a
            // null reply falls through both branches below.
            ScreenInsuranceCheckResponse response = (ScreenInsuranceCheckResponse) o;
            handleCheckResponse(response, httpError);
        }

        public void handleCheckResponse(ScreenInsuranceCheckResponse response, HttpError httpError) {
            activity.hideProgress();
            // checkResponse is assigned before showCheckResult, so the display and the agreement
            // links can read it.
            if (response != null && response.getResultCode() == 100) {
                activity.checkResponse = response;
                activity.showCheckResult();
            } else if (response != null && response.getResultCode() != 100 && response.getErrorMsg() != null) {
                activity.showErrorToast(response.getErrorMsg());
            }
        }
    }
