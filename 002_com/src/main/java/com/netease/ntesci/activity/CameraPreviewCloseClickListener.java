/*
 * Close-button listener that releases the shared CameraManager camera, then finishes
 * CameraPreviewActivity.
 */
package com.netease.ntesci.activity;

import android.view.View;

import com.netease.ntesci.view.CameraManager;

class CameraPreviewCloseClickListener implements android.view.View.OnClickListener {
    final CameraPreviewActivity activity;

    CameraPreviewCloseClickListener(CameraPreviewActivity a) {
        activity = a;
    }

    public void onClick(View v) {
        // Releasing first frees the camera before the activity starts tearing down.
        CameraManager.getInstance().releaseCamera();
        activity.finish();
    }
}
