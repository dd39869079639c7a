/*
 * Carries one registration between PushManager and the push service as JSON: toJson writes
 * packageName, appKey and pushId, and parseJson reads them back.
 */
package com.netease.pushcenter.host.app;

import org.json.JSONException;
import org.json.JSONObject;

/** An app registered with the push service: its package, app key and push id. */
public class AppItem {
    private String packageName;
    private String appKey;
    /**
     * The push id starts empty, and the three-argument constructor maps null to empty, so toJson
     * writes "" rather than dropping the key.
     */
    private String pushId = "";

    public AppItem() {
    }

    public AppItem(String packageName, String appKey, String pushId) {
        this.packageName = packageName;
        this.appKey = appKey;
        this.pushId = pushId == null ? "" : pushId;
    }

    public String getPackageName() { return packageName; }
    public String getAppKey() { return appKey; }
    public String getPushId() { return pushId; }
    public void setPushId(String pushId) { this.pushId = pushId; }

    /** Reads the item; false when the text is no item (no package name). */
    public boolean parseJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            // optString gives an empty string for a missing key, so a JSON object without
            // packageName still parses but returns false.
            packageName = o.optString("packageName");
            appKey = o.optString("appKey");
            pushId = o.optString("pushId");
            return packageName.length() > 0;
        } catch (JSONException e) {
            return false;
        }
    }

    /** The item as JSON, or null if it cannot be written. */
    public String toJson() {
        try {
            // In org.json, put with a null value removes the key, so a null packageName or appKey
            // is left out of the text.
            return new JSONObject().put("packageName", packageName).put("appKey", appKey).put("pushId", pushId)
                    .toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
