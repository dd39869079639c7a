/*
 * Picture callback for CameraActivity. Once a shot is taken, it hides topLayout, shows
 * bottomLayout, binds switchButton to retake and binds flashButton to saving the JPEG bytes just
 * captured.
 */
package com.netease.ntesci.activity;

import android.hardware.Camera;
import android.view.View;

class CameraPictureCallback implements Camera.PictureCallback {

    final CameraActivity activity;

    CameraPictureCallback(CameraActivity cameraActivity) {
        activity = cameraActivity;
    }

    public void onPictureTaken(byte[] data, Camera camera) {
        activity.topLayout.setVisibility(View.GONE);
        activity.bottomLayout.setVisibility(View.VISIBLE);

        // Listeners are replaced on every shot, so the save button always holds the latest picture
        // data.
        if (activity.switchButton != null)
            activity.switchButton.setOnClickListener(new CameraRetakeClickListener(this));
        if (activity.flashButton != null)
            activity.flashButton.setOnClickListener(new CameraSavePictureClickListener(this, data));
    }
}
