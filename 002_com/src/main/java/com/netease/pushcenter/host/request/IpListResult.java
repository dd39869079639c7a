/*
 * Built from the center's JSON: resultCode is KBadData when absent, and ip is an empty string when
 * absent.
 */
package com.netease.pushcenter.host.request;

import com.common.task.TaskResult;

import org.json.JSONObject;

/** The address of the message host. */
public class IpListResult extends TaskResult {
    private final String ip;

    IpListResult(JSONObject o) {
        setResultCode(o.optInt("resultCode", KBadData));
        ip = o.optString("ip");
    }

    public String getIp() { return ip; }
}
