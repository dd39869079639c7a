/*
 * Opens a camera for the preview activity and reports failure through the activity's static
 * handler. It scans every camera and keeps the index of a front-facing one. If none faces front,
 * index 0 is used. If several face front, the last one found wins, for example index 2 out of 0 to
 * 2.
 */
package com.netease.ntesci.activity;

import android.hardware.Camera;
import android.os.Message;

import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.view.CameraManager;

class OpenCameraRunnable implements Runnable {
    final ScreenCameraPreviewActivity activity;
    OpenCameraRunnable(ScreenCameraPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            int frontCamId = 0;
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT){
                    frontCamId = i;
                }
            }
            CameraManager.getInstance().open(activity, frontCamId);
        } catch (Exception e) {
            // Any exception while querying or opening the camera becomes a message with arg1 = 1
            // for the handler, instead of escaping from run.
            Message message = new Message();
            message.arg1 = 1;
            ScreenCameraPreviewActivity.handler.sendMessage(message);
        }
        // Logged whether opening succeeded or failed.
        LogHelper.logError("CameraActivity", "doOpenCamera finish");
    }
}
