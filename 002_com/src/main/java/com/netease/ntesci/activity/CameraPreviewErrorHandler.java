/*
 * Handler for CameraPreviewActivity that acts only on arg1 equal to 1, the value CameraOpenThread
 * sends on failure. It shows a short toast about permissions and finishes the activity.
 */
package com.netease.ntesci.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class CameraPreviewErrorHandler extends Handler {

    final CameraPreviewActivity activity;

    CameraPreviewErrorHandler(CameraPreviewActivity a) {
        activity = a;
    }

    public void handleMessage(Message msg) {
        // Dispatch reads arg1, not what; every other value is ignored.
        switch (msg.arg1) {
            case 1:
                Toast.makeText(activity, "相机启用失败，请检查相关权限后重试", Toast.LENGTH_SHORT)
                        .show();
                activity.finish();
                return;
           default:
               break;
        }
    }
}
