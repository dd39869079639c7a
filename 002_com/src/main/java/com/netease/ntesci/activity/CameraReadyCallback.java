/*
 * Capture callback that tells the preview activity to show its preview once the capture reports
 * that it is done.
 */
package com.netease.ntesci.activity;

class CameraReadyCallback implements CameraCaptureCallback {
        final ScreenCameraPreviewActivity activity;
        CameraReadyCallback(ScreenCameraPreviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDone() {
            activity.showPreview();
        }
    }
