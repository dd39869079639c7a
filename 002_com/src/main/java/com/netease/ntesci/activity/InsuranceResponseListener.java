/*
 * Handles the reply to a screen insurance request and steers the activity by result code. Progress
 * is hidden first in every case. Code 100 rebuilds the activity's checkResponse from this reply,
 * so the same display path used after a check can show it. Code 600 opens the camera guide with
 * the reply. Any other code that carries an error message shows that message as a toast.
 */
package com.netease.ntesci.activity;

import com.net.http.HttpError;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.ScreenInsuranceCheckResponse;
import com.netease.ntesci.service.response.ScreenInsuranceResponse;

class InsuranceResponseListener implements BaseService.HttpServiceListener {
        final ScreenInsuranceActivity activity;
        InsuranceResponseListener(ScreenInsuranceActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onComplete(Object o, HttpError error) {
            ScreenInsuranceResponse response = (ScreenInsuranceResponse)o;
            handleInsuranceResponse(response, error);
        }

        public void handleInsuranceResponse(ScreenInsuranceResponse response, HttpError error) {
            activity.hideProgress();
            if (response != null && response.getResultCode() == 100) {
                // A fresh check response replaces any earlier one. Its status is set to "1"
                // because no status is copied over from the insurance reply.
                activity.checkResponse = new ScreenInsuranceCheckResponse();
                activity.checkResponse.setStatus("1");
                activity.checkResponse.setLipeiUrl(response.getLipeiUrl());
                activity.checkResponse.setTiaokuanUrl(response.getTiaokuanUrl());
                activity.checkResponse.setZengxianPic(response.getZengxianPic());
                activity.checkResponse.setBrokenScreenDesc(response.getBrokenScreenDesc());
                activity.checkResponse.setBrokenScreenHeadPics(response.getBrokenScreenHeadPics());
                activity.checkResponse.setBrokenScreenResult(response.getBrokenScreenResult());
                activity.checkResponse.setBrokenScreenStatus(response.getBrokenScreenStatus());
                activity.checkResponse.setBrokenScreenTips(response.getBrokenScreenTips());
                activity.checkResponse.setZengxianPicUrl(response.getZengxianPicUrl());
                // showCheckResult runs only after every field has been copied, so the view and the
                // AgreementClickSpan links see the full set of URLs and screen data.
                activity.showCheckResult();
            } else if (response != null && response.getResultCode() == 600) {
                activity.openCameraGuide(response);
            } else if (response != null && response.getResultCode() != 100 && response.getErrorMsg() != null) {
                activity.showErrorToast(response.getErrorMsg());
            }
        }
    }
