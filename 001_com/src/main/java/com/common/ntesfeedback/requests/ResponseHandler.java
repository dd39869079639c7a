/*
 * Updates the UploadResult of one UploadPictureRequest from the HTTP answer; it calls no callback
 * itself.
 */
package com.common.ntesfeedback.requests;

import com.common.ntesfeedback.json.JsonSerializer;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

import plugin.feedback.UploadResult;

/** Reads the upload's JSON answer into the request's result; a failed or unreadable answer gives retcode -5. */
class ResponseHandler extends TextHttpResponseHandler {
    final UploadPictureRequest request;

    ResponseHandler(UploadPictureRequest request) {
        this.request = request;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String body) {
        UploadResult result = JsonSerializer.getInstance().deserialize(body, UploadResult.class);
        if (result != null) {
            // A parsed answer replaces the request's result object instead of updating it.
            request.result = result;
        } else {
            // Both this and onFailure write into the existing request.result, so it must be
            // non-null before the upload starts.
            request.result.setRetcode(-5);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String body, Throwable error) {
        request.result.setRetcode(-5);
    }
}
