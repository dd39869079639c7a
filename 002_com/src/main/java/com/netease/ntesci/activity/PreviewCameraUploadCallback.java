package com.netease.ntesci.activity;

import com.netease.ntesci.callback.CircleCallback;
import com.netease.ntesci.model.CircleResponse;
import com.netease.ntesci.model.LoginInfo;

/**
 * Closes the preview after an upload whatever the response, null included, and sets the upload
 * flag.
 */
class PreviewCameraUploadCallback implements CircleCallback {
    final PreviewCameraImgActivity activity;

    PreviewCameraUploadCallback(PreviewCameraImgActivity activity) {
        this.activity = activity;
    }

    public void onResponse(CircleResponse circleResponse) {
        activity.hideProgress();
        LoginInfo.getInstance().setUpload(true);
        activity.finish();
    }
}
