/*
 * Handles the document-picture upload reply for DriverActivity, always hiding progress first. A
 * null response or missing JSON shows the generic document tip. Code 100 marks the login as
 * uploaded, broadcasts "picture_upload_finish" and closes the screen. Code 103 shows the server's
 * error message, and any other code shows the generic tip.
 */
package com.netease.ntesci.activity;

import android.content.Intent;
import android.widget.Toast;

import com.netease.ntesci.R;
import com.netease.ntesci.callback.CircleCallback;
import com.netease.ntesci.model.CircleResponse;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.util.LogHelper;

class PictureUploadListener implements CircleCallback {
    final DriverActivity activity;

    PictureUploadListener(DriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final CircleResponse circleResponse) {
        activity.hideProgress();
        if (circleResponse == null || circleResponse.getResponseJson() == null) {
            LogHelper.logError("DriverActivity", "circleResponse == null");
            Toast.makeText(activity, activity.getString(R.string.document_tips), Toast.LENGTH_SHORT).show();
            return;
        }
        if (circleResponse.getResponseJson().getResultCode() == 100) {
            // The upload flag is set before the broadcast, so receivers of "picture_upload_finish"
            // see it already true.
            LoginInfo.getInstance().setUpload(true);
            Intent uploadFinishIntent = new Intent("picture_upload_finish");
            activity.sendBroadcast(uploadFinishIntent);
            activity.finish();
        } else if (circleResponse.getResponseJson().getResultCode() == 103) {
            Toast.makeText(activity, circleResponse.getResponseJson().getErrorMsg(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.document_tips), Toast.LENGTH_SHORT).show();
        }
    }
}
