package com.netease.ntesci.activity;

import com.netease.ntesci.R;
import com.netease.ntesci.callback.CircleCallback;
import com.netease.ntesci.model.CircleResponse;
import com.netease.ntesci.model.LoginInfo;

/**
 * Closes the preview and sets the upload flag after a successful upload; a failed one shows an
 * error and keeps the preview open.
 */
class PreviewCameraUploadCallback implements CircleCallback {
    final PreviewCameraImgActivity activity;

    PreviewCameraUploadCallback(PreviewCameraImgActivity activity) {
        this.activity = activity;
    }

    public void onResponse(CircleResponse circleResponse) {
        activity.hideProgress();
        if (circleResponse == null || !circleResponse.isSuccessed()) {
            activity.showErrorToastRes(R.string.compensation_request_error);
            return;
        }
        LoginInfo.getInstance().setUpload(true);
        activity.finish();
    }
}
