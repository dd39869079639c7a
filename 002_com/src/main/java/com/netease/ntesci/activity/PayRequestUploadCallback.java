/*
 * Handles the pay request upload result, hiding the progress first. A successful response shows a
 * success toast, sets the login upload flag and finishes the screen. A failure shows the server's
 * error message when the response JSON carries a non-empty one, and the generic compensation error
 * otherwise. On failure the screen stays open.
 */
package com.netease.ntesci.activity;

import android.text.TextUtils;
import android.util.Log;

import com.netease.ntesci.R;
import com.netease.ntesci.callback.CircleCallback;
import com.netease.ntesci.model.CircleResponse;
import com.netease.ntesci.model.LoginInfo;

class PayRequestUploadCallback implements CircleCallback {
    final PayRequestActivity activity;

    PayRequestUploadCallback(PayRequestActivity activity) {
        this.activity = activity;
    }

    public void onResponse(CircleResponse response) {
        activity.hideProgress();
        if ((response != null) && (response.isSuccessed())) {
            Log.v("upload_compensation", response.getResult() + "");
            activity.showSuccessToastRes(R.string.compensation_request_success);
            LoginInfo.getInstance().setUpload(true);
            activity.finish();
        } else {
            if ((response != null) && (response.getResponseJson() != null) && (!TextUtils.isEmpty(response.getResponseJson().getErrorMsg())))
                activity.showErrorToast(response.getResponseJson().getErrorMsg());
            else
                activity.showErrorToastRes(R.string.compensation_request_error);
        }
    }
}
