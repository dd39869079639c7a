/*
 * Starts the camera preview on the shared CameraManager instance when a result arrives. It passes
 * the camera view's surface holder and the activity's ratio, both read at call time, so they must
 * be set before this callback fires.
 */
package com.netease.ntesci.activity;

import android.view.SurfaceHolder;

import com.netease.ntesci.view.CameraManager;

class CameraSurfaceCallback implements ActivityResultCallback {
    final ScreenCameraPreviewActivity activity;
    CameraSurfaceCallback(ScreenCameraPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult() {
        SurfaceHolder surfaceHolder = activity.cameraView.getSurfaceHolder();
        CameraManager.getInstance().startPreview(surfaceHolder, activity.ratio);
    }
}
