/*
 * Handles the registration screen's photo upload result, hiding the progress first. A missing
 * response or response JSON shows the network toast. Result code 100 sets the upload flag,
 * broadcasts the "picture_upload_finish" action and finishes the screen. Code 103 shows the
 * server's error message, and any other code shows the network toast. Only code 100 closes the
 * screen.
 */
package com.netease.ntesci.activity;

import android.content.Intent;
import android.widget.Toast;

import com.netease.ntesci.R;
import com.netease.ntesci.callback.CircleCallback;
import com.netease.ntesci.model.CircleResponse;
import com.netease.ntesci.model.LoginInfo;

class RegistrationUploadCallback implements CircleCallback {
    final RegistrationActivity activity;

    RegistrationUploadCallback(RegistrationActivity activity) {
        this.activity = activity;
    }

    public void onResponse(CircleResponse circleResponse) {
        activity.hideProgress();
        if (circleResponse == null || circleResponse.getResponseJson() == null) {
            Toast.makeText(activity, activity.getString(R.string.error_network_conn_low), Toast.LENGTH_SHORT).show();
            return;
        }
        if (circleResponse.getResponseJson().getResultCode() == 100) {
            LoginInfo.getInstance().setUpload(true);
            // The broadcast goes out before finish, and the action string is the only link to a
            // receiver, so it must match the one registered.
            Intent intent = new Intent("picture_upload_finish");
            activity.sendBroadcast(intent);
            activity.finish();
        } else {
            if (circleResponse.getResponseJson().getResultCode() == 103) {
                Toast.makeText(activity, circleResponse.getResponseJson().getErrorMsg(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, activity.getString(R.string.error_network_conn_low), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
