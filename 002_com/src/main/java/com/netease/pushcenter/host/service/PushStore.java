/*
 * Holds the push state shared by the worker and its callbacks: the push id, a refresh flag, the
 * registered apps and the server IP. The constructor loads the app list and IP from settings, and
 * saveAppItems writes the list back as a JSON array. The push id, flag and list accessors
 * synchronize on the store, and getAppItems hands out the live list that the worker changes in
 * place.
 */
package com.netease.pushcenter.host.service;

import android.text.TextUtils;

import com.common.network.HashUtil;
import com.netease.pushcenter.host.app.AppItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class PushStore {
    String pushId;
    private String previousPushId;
    private boolean needsPushIdRefresh;
    private ArrayList<AppItem> appItems;
    private String ip;
    final PushWorker worker;

    /**
     * Entries that fail AppItem.parseJson are skipped; a JSON error stops loading there, keeping
     * any items read so far.
     */
    public PushStore(PushWorker worker) {
        this.worker = worker;
        appItems = new ArrayList<AppItem>(5);
        appItems.clear();
        String tmp = HashUtil.getSetting(worker.context,
                "ntes_tech_pushitem", true);
        if (!TextUtils.isEmpty(tmp)) {
            try {
                JSONArray array = new JSONArray(tmp);
                for (int i = 0; i < array.length(); ++i) {
                    AppItem item = new AppItem();
                    if (item.parseJson(array.getString(i))) {
                        appItems.add(item);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ip = HashUtil.getSetting(worker.context,
                "ntes_tech_puship", true);
        // Starts true and the push id is not loaded, so after every process start isPushIdReady
        // registers again.
        needsPushIdRefresh = true;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void saveAppItems() {
        if (appItems.size() > 0) {
            // Example: two items whose toJson gives {a} and {b} produce [{a},{b}]; null results
            // are skipped, and the trailing comma is cut only if something was appended.
            StringBuffer buffer = new StringBuffer();
            buffer.append("[");
            for (AppItem item : appItems) {
                String data = item.toJson();
                if (data != null) {
                    buffer.append(data);
                    buffer.append(",");
                }
            }
            if (buffer.length() > 1) {
                buffer.deleteCharAt(buffer.length() - 1);
            }
            buffer.append("]");
            HashUtil.putSetting(worker.context, "ntes_tech_pushitem",
                    buffer.toString(), true);
        } else {
            // With no apps the setting is overwritten with an empty string, which the constructor
            // reads as no saved list.
            HashUtil.putSetting(worker.context, "ntes_tech_pushitem", "",
                    false);
        }
    }

    public synchronized void setPreviousPushId(String id) {
        previousPushId = id;
    }

    public synchronized String getPushId() {
        return pushId;
    }

    public synchronized void setPushId(String pushId) {
        this.pushId = pushId;
    }

    /**
     * Returns the internal list, not a copy; callers iterate and modify it outside this lock.
     */
    public synchronized ArrayList<AppItem> getAppItems() {
        return appItems;
    }

    public synchronized boolean isNeedsPushIdRefresh() {
        return needsPushIdRefresh;
    }

    public synchronized void setNeedsPushIdRefresh(boolean needsRefresh) {
        this.needsPushIdRefresh = needsRefresh;
    }
}
