/*
 * Opens the camera through CameraManager on its own thread. Any exception is turned into a message
 * with arg1 set to 1 for the activity's handler, the value CameraPreviewErrorHandler reacts to.
 */
package com.netease.ntesci.activity;

import android.os.Message;

import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.view.CameraManager;

class CameraOpenThread extends Thread {

    final CameraPreviewActivity activity;

    CameraOpenThread(CameraPreviewActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        LogHelper.logError("CameraActivity", "doOpenCamera");
        try {
            CameraManager.getInstance().openCamera(activity);
        } catch (Exception e) {
            Message m = new Message();
            m.arg1 = 1;
            activity.handler.sendMessage(m);
        }
    }

}
