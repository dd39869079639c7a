/*
 * Read from the host's JSON: resultCode is KBadData when missing, and pushId is an empty string
 * when missing.
 */
package com.netease.pushcenter.host.request;

import com.common.task.TaskResult;

import org.json.JSONObject;

/** The push id given to this device's apps. */
public class RegisterResult extends TaskResult {
    private final String pushId;

    RegisterResult(JSONObject o) {
        setResultCode(o.optInt("resultCode", KBadData));
        pushId = o.optString("pushId");
    }

    public String getPushId() { return pushId; }
}
