package com.netease.ntesci.activity;

/**
 * Told by CameraManager.takePicture once the picture has been saved.
 */
public interface CameraCaptureCallback extends ActivityDoneCallback {
}
