/*
 * Handles the reply to a violation detail request. On result code 100 it stores the detail on the
 * activity, renders it and sets up the map. Any other outcome shows the most specific error
 * available and closes the screen. The error is chosen in this order: the server's message if not
 * empty, a no-network message when the httpError code is 1, and otherwise a generic detail error.
 */
package com.netease.ntesci.activity;

import android.text.TextUtils;

import com.net.http.HttpError;
import com.netease.ntesci.R;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.ViolationDetailResponse;

class ViolationDetailListener implements BaseService.HttpServiceListener {
        final ViolationDetailActivity activity;
        ViolationDetailListener(ViolationDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onComplete(Object o, HttpError httpError) {
            ViolationDetailResponse response = (ViolationDetailResponse) o;
            handleDetailResponse(response, httpError);
        }

        public void handleDetailResponse(ViolationDetailResponse response, HttpError httpError) {
            activity.hideProgress();
            if (response != null && response.getResultCode() == 100) {
                // Stored before showViolation and initMap, which read it.
                activity.violation = response.getDetail();
                activity.showViolation();
                activity.initMap();
            } else {
                if(response != null && !TextUtils.isEmpty(response.getErrorMsg())) {
                    activity.showErrorToast(response.getErrorMsg());
                } else if (httpError != null && httpError.getCode() == 1) {
                    activity.showErrorToastRes(R.string.error_couldnot_find_network);
                } else {
                    activity.showErrorToastRes(R.string.error_violation_detail);
                }
                // Whatever message was shown, the activity finishes afterwards, so every failure
                // leaves the detail screen.
                activity.finish();
            }
        }
    }
