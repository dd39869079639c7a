/*
 * Retake listener that reaches CameraActivity through the picture callback. It restores the
 * capture layout, showing topLayout and hiding bottomLayout, and restarts the camera preview.
 */
package com.netease.ntesci.activity;

import android.view.View;

class CameraRetakeClickListener implements android.view.View.OnClickListener {
    final CameraPictureCallback pictureCallback;

    CameraRetakeClickListener(CameraPictureCallback cameraPictureCallback) {
        pictureCallback = cameraPictureCallback;
    }

    public void onClick(View v) {
        pictureCallback.activity.topLayout.setVisibility(View.VISIBLE);
        pictureCallback.activity.bottomLayout.setVisibility(View.GONE);
        // The preview has to be restarted because the camera stops it after takePicture.
        pictureCallback.activity.camera.startPreview();
    }
}
