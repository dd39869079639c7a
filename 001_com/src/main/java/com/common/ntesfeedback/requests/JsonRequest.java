/*
 * Each subclass names a path and a response type. execute builds the URL from the shared config
 * and starts a thread that performs the POST, and the result is posted back through a Handler. The
 * config is read when execute runs, not when the request is made. The callback always receives a
 * non-null result.
 */
package com.common.ntesfeedback.requests;

import android.os.Handler;

import com.common.ntesfeedback.activities.FeedbackConfig;
import com.common.ntesfeedback.activities.FeedbackSettings;
import com.common.ntesfeedback.json.JsonSerializer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import plugin.feedback.CommonUtils;
import plugin.feedback.FeedbackCallback;
import plugin.feedback.UploadResult;

/**
 * A POST to the feedback service: built on the caller's thread (which needs a Looper), sent on a
 * new thread, its JSON answer read into the response type and handed to the callback on the
 * caller's thread. A failed or unreadable answer gives an UploadResult with retcode -5.
 */
abstract class JsonRequest implements Runnable {
    static final String SERVICE_URL = "https://feedback-service.example/service/";

    /**
     * Bound when the object is constructed, not in execute, so the callback runs on the
     * constructing thread's Looper.
     */
    private final Handler handler = new Handler();
    private final Class<? extends UploadResult> responseType;
    private ParamRequest request;
    private FeedbackCallback callback;

    JsonRequest(Class<? extends UploadResult> responseType) {
        this.responseType = responseType;
    }

    abstract ParamRequest createRequest();

    /** Called on the worker thread with a successful answer. */
    void onSuccess(UploadResult result) {
    }

    /** A request to the path with the parameters every request sends. */
    static ParamRequest createRequest(String path) {
        FeedbackConfig config = FeedbackConfig.getInstance();
        ParamRequest request = new ParamRequest(SERVICE_URL + path);
        request.setEncrypted(false);
        request.addParam("product", config.getProduct());
        request.addParam("productId", FeedbackSettings.getInstance(null).getProductId());
        request.addParam("deviceType", "android");
        // accountId is left out entirely while none is set.
        if (CommonUtils.isNotEmpty(config.getAccountId())) {
            request.addParam("accountId", config.getAccountId());
        }
        // Extra parameters can replace earlier values: the map keeps a key's first position but
        // takes the new value, so an extra "product" changes the value sent under product.
        for (Map.Entry<String, String> entry : config.getExtraParams().entrySet()) {
            request.addParam(entry.getKey(), entry.getValue());
        }
        // Added last, so it always wins over an extra parameter of the same name.
        request.addParam("format", "json");
        return request;
    }

    public void execute(FeedbackCallback callback) {
        this.callback = callback;
        request = createRequest();
        new Thread(this).start();
    }

    @Override
    public void run() {
        UploadResult result = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            // Parameters travel in the URL query; the POST has no body.
            connection.setRequestMethod("POST");
            // An error status makes getInputStream throw, which ends in retcode -5 just like a
            // network failure.
            try (InputStream in = connection.getInputStream()) {
                result = JsonSerializer.getInstance().deserialize(new String(in.readAllBytes(), "UTF-8"), responseType);
            }
        } catch (Exception e) {
            // no answer: result stays null
        }
        if (result == null) {
            result = new UploadResult();
            result.setRetcode(-5);
        } else if (result.isSuccess()) {
            onSuccess(result);
        }
        final UploadResult answer = result;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onRequestComplete(answer);
            }
        });
    }
}
