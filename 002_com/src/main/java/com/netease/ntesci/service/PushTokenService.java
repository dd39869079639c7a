/*
 * Registers this device's push token with the server. The device id and push id come from
 * PushManager, the stored push account is added when present, and everything is posted through
 * requestPath. Reading the account can rewrite the stored value, and a null listener is replaced
 * so the request still goes out.
 */
package com.netease.ntesci.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.BaseResponse;
import com.netease.pushcenter.host.PushManager;

import java.util.HashMap;
import java.util.Map;

public class PushTokenService extends BaseService {
    private static PushTokenService instance = new PushTokenService();

    public static PushTokenService getInstance() {
        return instance;
    }

    public long registerPushToken(Context context, HttpServiceListener<BaseResponse> listener) {
        String url = "https://insurance.example/api/pushtoken.json";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cType", "2");
        params.put("did", PushManager.getInstance().getDeviceId(context));

        // An empty or missing account leaves ursAccount out of the request entirely.
        String account = AppPreferences.getInstance2().getPushAccount();
        if (!TextUtils.isEmpty(account)) {
            // a bare account name gets the mail domain appended and is stored back
            if (!account.contains("@")) {
                account += "@163.com";
                AppPreferences.getInstance2().setPushAccount(account);
            }
            params.put("ursAccount", account);
        }
        params.put("pushToken", PushManager.getInstance().getPushIdForApp(context));
        Log.d("pushlog", "deviceId: " + PushManager.getInstance().getDeviceId(context));
        Log.d("pushlog", "ursAccount: " + account);
        // Only whether a push id exists is logged, not its value.
        Log.d("pushlog", "pushToken set: " + (PushManager.getInstance().getPushIdForApp(context) != null));
        // Callers may pass null; the default PushTokenListener then ignores the outcome.
        if (listener == null) {
            listener = new PushTokenListener(this);
        }
        return requestPath(url, params, BaseResponse.class, listener, 1);
    }

}
