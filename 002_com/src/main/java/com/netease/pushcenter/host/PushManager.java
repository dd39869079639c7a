/*
 * Singleton the app calls to register with or unregister from PushService. Each call starts the
 * service with an intent whose ACTION extra names the command. The device and push ids live in
 * HashUtil settings: getDeviceId makes a random one on first use, and getPushIdForApp reads what
 * the service stored. register also remembers the product for getPushId and, on Xiaomi devices,
 * registers with Xiaomi's push client.
 */
package com.netease.pushcenter.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.common.network.HashUtil;
import com.netease.pushcenter.host.app.AppItem;
import com.netease.pushcenter.host.service.PushService;
import com.netease.pushcenter.xiaomi.XiaomiSupport;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * The app's side of the push service: registers the app with it (the service then gets a push id
 * and polls for messages) and reads what the service stored.
 */
public class PushManager {
    private static final PushManager instance = new PushManager();
    /**
     * Extra key naming the command the service carries out, such as schedule_start or unregister.
     */
    private static final String ACTION = "com.netease.tech.pushcenter.action";
    private String product;

    public static PushManager getInstance() {
        return instance;
    }

    /** Id of this device for the push center, made once and kept. */
    public String getDeviceId(Context context) {
        String id = HashUtil.getSetting(context, "ntes_tech_deviceid", false);
        // A missing or empty id is replaced by a random MD5 and saved, so later calls return the
        // same value.
        if (HashUtil.isEmpty(id)) {
            id = HashUtil.randomMd5();
            HashUtil.putSetting(context, "ntes_tech_deviceid", id, false);
        }
        return id;
    }

    /** The push id the service got for this device's apps, or null before it has one. */
    public String getPushIdForApp(Context context) {
        String id = HashUtil.getSetting(context, "ntes_tech_pushid", false);
        // An empty stored id maps to null, which AppItem's constructor turns into an empty push
        // id.
        return HashUtil.isEmpty(id) ? null : id;
    }

    /** The push product the app registered under. */
    public String getPushId() {
        return product;
    }

    /**
     * Registers the app under the push product; on a Xiaomi device also at Xiaomi's channel with
     * the Xiaomi app id and key (its receiver then binds the push id as the alias).
     */
    public void register(Context context, String packageName, String product, String xiaomiAppId,
            String xiaomiAppKey) {
        this.product = product;
        // The item carries the push id known so far, empty on the first registration, and travels
        // as JSON text.
        AppItem item = new AppItem(packageName, product, getPushIdForApp(context));
        startService(context, new Intent().putExtra(ACTION, "schedule_start").putExtra("appitem", item.toJson()));
        if (XiaomiSupport.isEnabled()) {
            // This runs after the service start and only where XiaomiSupport.isEnabled holds.
            MiPushClient.registerPush(context, xiaomiAppId, xiaomiAppKey);
        }
    }

    public void unregister(Activity activity, String packageName, String product) {
        // The service is told only the package name.
        startService(activity, new Intent().putExtra(ACTION, "unregister").putExtra("package_name", packageName));
    }

    private static void startService(Context context, Intent intent) {
        // The explicit class makes the intent reach PushService alone.
        intent.setClass(context, PushService.class);
        context.startService(intent);
    }
}
