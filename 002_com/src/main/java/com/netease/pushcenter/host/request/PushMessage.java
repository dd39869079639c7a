/*
 * One entry of a subscribe reply; SubscribeResult builds one from each JSON object of the list.
 */
package com.netease.pushcenter.host.request;

import org.json.JSONObject;

/** A message for one app: its id, the push id or app key it is for, and its content. */
public class PushMessage {
    private final String id;
    private final String pushId;
    private final String appKey;
    private final String content;

    PushMessage(JSONObject o) {
        id = o.optString("id");
        // pushId and appKey are null when absent, while id and content are empty strings, so
        // callers can tell whether a message names its target.
        pushId = o.optString("pushId", null);
        appKey = o.optString("appKey", null);
        content = o.optString("content");
    }

    public String getId() { return id; }
    public String getPushId() { return pushId; }
    public String getAppKey() { return appKey; }
    public String getContent() { return content; }
}
