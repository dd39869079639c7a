/*
 * Parsed subscribe reply: the result code (KBadData when missing), the push id and the waiting
 * messages.
 */
package com.netease.pushcenter.host.request;

import com.common.task.TaskResult;

import org.json.JSONArray;
import org.json.JSONObject;

/** Messages waiting for a push id. */
public class SubscribeResult extends TaskResult {
    private final String pushId;
    private final PushMessage[] subscriptions;

    SubscribeResult(JSONObject o) {
        setResultCode(o.optInt("resultCode", KBadData));
        pushId = o.optString("pushId");
        JSONArray list = o.optJSONArray("subscriptions");
        // A missing subscriptions array gives an empty array, never null.
        subscriptions = new PushMessage[list == null ? 0 : list.length()];
        for (int i = 0; i < subscriptions.length; i++) {
            JSONObject m = list.optJSONObject(i);
            // Entries that are not JSON objects stay null, keeping the reply's indexes, so readers
            // must skip null slots.
            subscriptions[i] = m == null ? null : new PushMessage(m);
        }
    }

    public String getPushId() { return pushId; }
    public PushMessage[] getSubscriptions() { return subscriptions; }
}
