/*
 * Network task that registers the device's apps at the message host; the answer becomes a
 * RegisterResult. The constructor joins the apps' keys, and getRequest posts them with the device
 * id. That id comes from PushManager through HostConfig's context, so HostConfig.init must have
 * run before getRequest is called.
 */
package com.netease.pushcenter.host.request;

import com.common.network.http.HttpRequest;
import com.common.task.NetworkTask;
import com.common.task.ResponseParser;
import com.netease.pushcenter.host.HostConfig;
import com.netease.pushcenter.host.PushManager;
import com.netease.pushcenter.host.app.AppItem;

import java.util.ArrayList;

/** Registers this device's apps with the message host at ip, for a push id. */
public class RegisterRequest extends NetworkTask {
    private final String ip;
    private final String appIds;

    /** @throws IllegalArgumentException when no app has an app key */
    public RegisterRequest(ArrayList<AppItem> apps, String ip) {
        this.ip = ip;
        StringBuilder ids = new StringBuilder();
        // Apps with a null or empty key are skipped; keys a, "" and b give "a,b".
        for (AppItem app : apps) {
            if (app.getAppKey() != null && app.getAppKey().length() > 0) {
                ids.append(ids.length() > 0 ? "," : "").append(app.getAppKey());
            }
        }
        // Failing in the constructor stops an empty registration before any request is made.
        if (ids.length() == 0) {
            throw new IllegalArgumentException("no app to register");
        }
        appIds = ids.toString();
    }

    public String getAppIds() {
        return appIds;
    }

    @Override
    protected HttpRequest getRequest() {
        // ip is used as given as the host part of the URL, so it may carry a port.
        EncryptedRequest request = new EncryptedRequest("http://" + ip + "/service/register.do");
        request.setSign(false);
        request.setEncrypt(false);
        request.addBodyParam("appIds", appIds);
        request.addBodyParam("deviceId", PushManager.getInstance().getDeviceId(HostConfig.getInstance().getContext()));
        return request;
    }

    @Override
    protected ResponseParser getParser() {
        return new JsonResultParser(RegisterResult::new);
    }
}
