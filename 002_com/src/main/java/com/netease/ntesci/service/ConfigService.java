/*
 * Fetches the app's remote configuration and keeps the latest copy in memory. fetchConfig sends
 * the request, adding the device IMEI when one is available, and ConfigListener fills config from
 * the reply. On success, the code serializes the reply to JSON under the "config_cache" key and
 * sends a broadcast. On failure it loads the cached JSON instead. config stays null until a reply
 * is handled or the cache is loaded.
 */
package com.netease.ntesci.service;

import android.content.Intent;

import com.common.json.JsonMapper;
import com.common.prefs.PrefsStore;
import com.common.util.StringUtils;
import com.netease.ntesci.context.BaseApplication;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.ConfigResponse;

import java.util.HashMap;
import java.util.Map;

public class ConfigService extends BaseService {
    private static ConfigService instance = null;
    /**
     * Package-private so ConfigListener can assign it directly; getConfig returns this same field.
     */
    ConfigResponse config;

    public static ConfigService getInstance() {
        if (instance == null) {
            instance = new ConfigService();
        }
        return instance;
    }

    /**
     * Sends an intent with a fixed action string through the application instance. Receivers
     * registered for that action are notified once new config has been cached.
     */
    private void sendHomeBroadcast() {
        Intent intent = new Intent("com.netease.ntespm.action_home_fragment_show_activity");
        BaseApplication.getInstance().sendBroadcast(intent);
    }

    /**
     * Serializes whatever config currently holds, so config must be set first. The cache is
     * written before the broadcast, so the stored copy is already updated when receivers are
     * notified.
     */
    final void cacheConfigAndNotify() {

        String json = JsonMapper.getInstance().toJson(config);
        PrefsStore.getInstance().putString("config_cache", json);
        sendHomeBroadcast();
    }

    /**
     * Replaces config with whatever the cached JSON parses to, overwriting any copy already in
     * memory.
     */
    final void loadCachedConfig() {
        String json = PrefsStore.getInstance().getString2("config_cache");
        config = JsonMapper.getInstance().fromJson(json, ConfigResponse.class);
    }

    public ConfigResponse getConfig() {
        return this.config;
    }

    /**
     * Creates a new listener bound to this instance on each call, and returns requestPath's
     * result.
     */
    public long fetchConfig() {
        HttpServiceListener<ConfigResponse> listener = new ConfigListener(this);
        Map<String, Object> params = new HashMap<String, Object>();
        String imei = StringUtils.getImei();
        // The imeiCode key is left out when no IMEI is available.
        if (!StringUtils.isEmpty(imei)) {
            params.put("imeiCode", imei);
        }
        return requestPath("https://api.example/api/config.json", params, ConfigResponse.class, listener,
                0);

    }
}
