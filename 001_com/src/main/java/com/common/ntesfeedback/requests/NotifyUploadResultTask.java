/*
 * Wraps one callback call as a Runnable so it can be posted; it runs on whatever thread runs the
 * task, with the result fixed at construction.
 */
package com.common.ntesfeedback.requests;

import plugin.feedback.UploadResult;

/** Hands an upload's result to its callback. */
class NotifyUploadResultTask implements Runnable {
    final UploadPictureRequest request;
    final UploadResult result;

    NotifyUploadResultTask(UploadPictureRequest request, UploadResult result) {
        this.request = request;
        this.result = result;
    }

    @Override
    public void run() {
        request.callback.onRequestComplete(result);
    }
}
