/*
 * Shutter callback that only writes a log line when the camera fires the shutter.
 */
package com.netease.ntesci.view;

import android.hardware.Camera;
import android.util.Log;

class CameraShutterCallback implements Camera.ShutterCallback {
    final CameraManager owner;

    CameraShutterCallback(CameraManager owner) {
        this.owner = owner;
    }

    @Override
    public void onShutter() {
        Log.i("CameraInterface", "myShutterCallback:onShutter...");
    }

}
