/*
 * Handles the avatar upload result on the settings screen, hiding the progress first. A missing
 * response or JSON is logged and shows the network toast. Code 100 shows a success toast and
 * redraws the avatar from activity.avatarPath. Code 103 shows the server's message, and other
 * codes log the code and message and show the upload-failed toast.
 */
package com.netease.ntesci.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.common.util.StringUtils;
import com.netease.ntesci.R;
import com.netease.ntesci.callback.CircleCallback;
import com.netease.ntesci.model.CircleResponse;
import com.netease.ntesci.util.LogHelper;

class SettingUploadCallback implements CircleCallback {
    final SettingActivity activity;

    SettingUploadCallback(SettingActivity activity) {
        this.activity = activity;
    }

    public void onResponse(CircleResponse circleResponse) {
        activity.hideProgress();
        if (circleResponse == null || circleResponse.getResponseJson() == null) {
            LogHelper.logError("setting", "circleResponse == null");
            Toast.makeText(activity, activity.getString(R.string.error_network_conn_low), Toast.LENGTH_SHORT).show();
            return;
        }
        if (circleResponse.getResponseJson().getResultCode() == 100) {
            StringUtils.showToast(activity, R.string.upload_photo_success);
            // The new avatar is decoded from the local file, not fetched from the server; if
            // decodeFile returns null, because the file is missing or unreadable, the old avatar
            // stays.
            Bitmap bitmap = BitmapFactory.decodeFile(activity.avatarPath);

            if (bitmap != null) {
                activity.avatarView.setImageBitmap(bitmap);
            }
        } else if (circleResponse.getResponseJson().getResultCode() == 103) {
            Toast.makeText(activity, circleResponse.getResponseJson().getErrorMsg(), Toast.LENGTH_SHORT).show();
        } else {
            LogHelper.logError("setting", "ResultCode=" + circleResponse.getResponseJson().getResultCode() + "//ErrorMsg=" + circleResponse.getResponseJson().getErrorMsg());
            Toast.makeText(activity, activity.getString(R.string.error_upload_failed), Toast.LENGTH_SHORT).show();
        }
    }
}
