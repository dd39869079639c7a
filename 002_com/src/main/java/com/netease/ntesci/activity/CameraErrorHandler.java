/*
 * Reacts to camera failure messages from a Handler. A message whose arg1 is 1 shows a fixed toast
 * and finishes the activity, and other arg1 values are ignored. The activity is held only through
 * a weak reference, so a queued message does not keep it from being collected.
 */
package com.netease.ntesci.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.ref.WeakReference;

class CameraErrorHandler extends Handler {
    public final WeakReference<Activity> activityRef;

    public CameraErrorHandler(Activity activity) {
        activityRef = new WeakReference<Activity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        // Dispatch is on arg1 rather than on what.
        switch (msg.arg1) {
            case 1:
                if (activityRef != null) {
                    Toast.makeText(activityRef.get(), "相机启用失败，请检查相关权限后重试", Toast.LENGTH_SHORT).show();
                }
                activityRef.get().finish();
                break;
        }
    }
};
