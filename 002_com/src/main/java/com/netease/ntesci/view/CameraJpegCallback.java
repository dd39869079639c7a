/*
 * Picture callback for JPEG data. It writes the bytes to the owner's savePath and restarts the
 * preview. It then sets the owner's captured flag before notifying the owner's
 * captureDoneListener, so the listener already sees captured as true.
 */
package com.netease.ntesci.view;

import android.hardware.Camera;
import android.util.Log;

import com.netease.ntesci.util.FileUtil;

class CameraJpegCallback implements Camera.PictureCallback {
    final CameraManager owner;

    CameraJpegCallback(CameraManager owner) {
        this.owner = owner;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        Log.i("CameraInterface", "myJpegCallback:onPictureTaken...");
        FileUtil.saveBytesToFile(data, owner.savePath);
        owner.camera.startPreview();
        owner.captured = true;
        owner.captureDoneListener.onDone();
    }

}
