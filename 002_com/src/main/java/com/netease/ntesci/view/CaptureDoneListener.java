/*
 * Callback that CameraJpegCallback calls once a captured picture is saved.
 */
package com.netease.ntesci.view;

public interface CaptureDoneListener {
    void onDone();
}
