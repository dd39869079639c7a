/*
 * Handles the capture and retake buttons of CameraPreviewActivity. It asks the CameraManager
 * singleton to take a picture at the activity's screenSize, writing to cameraPath and reporting
 * through cameraCallback.
 */
package com.netease.ntesci.activity;

import android.util.Log;
import android.view.View;

import com.netease.ntesci.R;
import com.netease.ntesci.util.FileUtil;
import com.netease.ntesci.view.CameraManager;

class CameraCaptureClickListener implements android.view.View.OnClickListener {
    final CameraPreviewActivity activity;

    CameraCaptureClickListener(CameraPreviewActivity a) {
        activity = a;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_camera_btn:
            // Both button ids run the same capture steps.
            case R.id.retake_photo:
                Log.d("camera", "导航图片宽高:" + activity.typeIcon.getHeight() + "x" + activity.typeIcon.getWidth());
                int width = activity.typeIcon.getWidth();
                int height = activity.typeIcon.getHeight();
                // The size is computed once from the typeIcon view's width and height and then
                // reused; before layout those sizes read as 0.
                if (activity.screenSize == null) {
                    activity.screenSize = activity.computePreviewSize(width, height);
                }
                System.currentTimeMillis();
                FileUtil.getCacheDirectory();
                CameraManager.getInstance().takePicture(activity.screenSize.x, activity.screenSize.y, activity.cameraPath, activity.cameraCallback);
            default:
                break;
        }
    }

}
