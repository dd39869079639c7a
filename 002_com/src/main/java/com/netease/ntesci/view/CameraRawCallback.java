/*
 * Picture callback for raw image data. It only writes a log line when the data arrives and keeps
 * none of it.
 */
package com.netease.ntesci.view;

import android.hardware.Camera;
import android.util.Log;

class CameraRawCallback implements Camera.PictureCallback {
    final CameraManager owner;

    CameraRawCallback(CameraManager owner) {
        this.owner = owner;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        Log.i("CameraInterface", "myRawCallback:onPictureTaken...");
    }

}
