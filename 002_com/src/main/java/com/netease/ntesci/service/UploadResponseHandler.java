/*
 * Connects the HTTP library's JSON handler to CircleCallback for uploads. The library calls
 * parseResponse, which clears the parsed flag and parses the body into UpLoadImageJson, and then
 * onSuccess or onFailure. Each of these wraps the result with the caller's extraParams in a
 * CircleResponse and, after the callback, has the owning UploadHelper delete the recorded local
 * files. A new handler is made per request, so the flag describes only that request.
 */
package com.netease.ntesci.service;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.common.json.JsonMapper;
import com.netease.ntesci.callback.CircleCallback;
import com.netease.ntesci.model.CircleResponse;
import com.netease.ntesci.model.UpLoadImageJson;

import java.util.Map;

import org.apache.http.Header;

class UploadResponseHandler extends BaseJsonHttpResponseHandler<UpLoadImageJson> {

    final UploadHelper owner;
    CircleCallback callback;
    Map<String, Object> extraParams;
    // stays true until the response body has been handed to the parser
    boolean parsed = true;

    public UploadResponseHandler(UploadHelper owner, CircleCallback callback, Map extraParams) {
        super();
        this.owner = owner;
        this.callback = callback;
        this.extraParams = extraParams;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawData, UpLoadImageJson responseObj) {
        handleFailure(statusCode, headers, throwable, rawData, responseObj);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String rawData, UpLoadImageJson responseObj) {
        handleSuccess(statusCode, headers, rawData, responseObj);
    }

    @Override
    protected UpLoadImageJson parseResponse(String rawData, boolean isFailure) {
        return parseJson(rawData, isFailure);
    }

    /**
     * When there is no parsed object, two failure kinds are told apart: -1000 means the body never
     * reached the parser, and -100 means it was parsed but gave null. A parsed error body is
     * passed through unchanged.
     */
    public void handleFailure(int statusCode, Header[] headers, Throwable throwable, String rawData, UpLoadImageJson responseObj) {
        CircleResponse response = new CircleResponse();
        if (responseObj == null) {
            UpLoadImageJson imageJson = new UpLoadImageJson();
            if (parsed) {
                imageJson.setResultCode(-1000);
            } else {
                imageJson.setResultCode(-100);
            }
            imageJson.setErrorMsg("");
            response.setExtraParams(extraParams);
            response.setResponseJson(imageJson);
        } else {
            response.setExtraParams(extraParams);
            response.setResponseJson(responseObj);
        }
        // The callback runs before the files are deleted, and cleanup still runs when there is no
        // callback.
        if (callback != null) {
            callback.onResponse(response);
        }
        owner.deleteUploadedFiles(extraParams);
    }

    public void handleSuccess(int statusCode, Header[] headers, String rawData, UpLoadImageJson responseObj) {
        CircleResponse response = new CircleResponse();
        response.setResponseJson(responseObj);
        response.setExtraParams(extraParams);
        if (callback != null) {
            callback.onResponse(response);
        }
        owner.deleteUploadedFiles(extraParams);
    }

    protected UpLoadImageJson parseJson(String rawData, boolean isFailure) {
        parsed = false;
        return JsonMapper.getInstance().fromJson(rawData, UpLoadImageJson.class);
    }

}
