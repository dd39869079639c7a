/*
 * Handles the server reply after the camera guide uploads an image. Progress is always hidden
 * first. The branch then depends on the result code. Code 100 clears the images under imagePath
 * and returns to the insurance screen, 700 reopens insurance, and any other code shows the
 * server's error message in a dialog.
 */
package com.netease.ntesci.activity;

import android.widget.Toast;

import com.netease.ntesci.R;
import com.netease.ntesci.callback.CircleCallback;
import com.netease.ntesci.model.CircleResponse;
import com.netease.ntesci.util.FileUtil;
import com.netease.ntesci.util.LogHelper;

class CircleResponseCallback implements CircleCallback {
        final ScreenInsuranceCameraGuideActivity activity;

        CircleResponseCallback(ScreenInsuranceCameraGuideActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(final CircleResponse circleResponse) {
            activity.hideProgress();
            // A missing reply or a missing JSON body counts as a failure: it is logged and a toast
            // from the error_check_again string is shown, and the stored images are left alone.
            if (circleResponse == null || circleResponse.getResponseJson() == null) {
                LogHelper.logError("ScreenInsuranceCameraGuideActivity", "circleResponse == null");
                android.widget.Toast.makeText(activity, activity.getString(R.string.error_check_again), Toast.LENGTH_SHORT).show();
                return;
            }
            if (circleResponse.getResponseJson().getResultCode() == 100) {
                // Images are cleared only on code 100; with every other code the captured files
                // stay on disk.
                FileUtil.clearDirectory(activity.imagePath);
                activity.goBackToInsurance();
            } else if (circleResponse.getResponseJson().getResultCode() == 700) {
                activity.reopenInsurance();
            } else {
                activity.showErrorDialog(circleResponse.getResponseJson().getErrorMsg());
            }
        }
    }
