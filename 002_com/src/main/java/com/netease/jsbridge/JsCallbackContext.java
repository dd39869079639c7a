/*
 * Ties one call's callback id to its bridge. Every method ends in JsBridge.sendCallback, which
 * runs or queues the script. As a ResultCallback it can be handed to a page opened for a result,
 * and the status that comes back reaches the page as a code.
 */
package com.netease.jsbridge;

import com.netease.callback.ResultCallback;

import org.json.JSONObject;

/**
 * Answers one bridge call: a result code or a JSON object, delivered to the page's callback.
 */
public class JsCallbackContext implements ResultCallback {
    private final JsBridge bridge;
    private final String callbackId;

    public JsCallbackContext(JsBridge bridge, String callbackId) {
        this.bridge = bridge;
        this.callbackId = callbackId;
    }

    public void sendResult(int code) {
        bridge.sendCallback(callbackId, String.valueOf(code));
    }

    public void sendJson(JSONObject json) {
        bridge.sendCallback(callbackId, json.toString());
    }

    @Override
    public void onResult(int status) {
        sendResult(status);
    }
}
