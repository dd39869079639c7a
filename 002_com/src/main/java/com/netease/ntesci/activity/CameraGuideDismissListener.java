/*
 * Closes the camera guide's notice dialog, then starts uploading the image at the activity's
 * imagePath, so confirming the notice is what starts the upload.
 */
package com.netease.ntesci.activity;

import android.view.View;

class CameraGuideDismissListener implements View.OnClickListener {
        final ScreenInsuranceCameraGuideActivity activity;
        CameraGuideDismissListener(ScreenInsuranceCameraGuideActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.noticeDialog.dismiss();
            activity.uploadImage(activity.imagePath);
        }
    }
