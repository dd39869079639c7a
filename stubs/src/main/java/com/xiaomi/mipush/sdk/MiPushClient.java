// Stand-in for the Xiaomi MiPush SDK's MiPushClient (no registry serves the SDK, and Xiaomi's push service can't
// be had). registerPush gives the app a registration id of its own, kept in the app's preferences; setAlias takes
// any alias once the app is registered. Each command's result reaches the app's PushMessageReceiver as a broadcast
// to the app's own package. No message is ever pushed through it.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.UUID;

public class MiPushClient {
    private static final String PREFERENCES = "mipush_stand_in";

    public static void registerPush(Context context, String appId, String appKey) {
        String regId = getRegId(context);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString("regId", regId).commit();
        }
        deliver(context, "register", regId);
    }

    public static void setAlias(Context context, String alias, String category) {
        if (alias != null && !alias.isEmpty() && getRegId(context) != null) {
            deliver(context, "set-alias", alias);
        }
    }

    public static String getRegId(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString("regId", null);
    }

    private static void deliver(Context context, String command, String argument) {
        MiPushCommandMessage result = new MiPushCommandMessage(command, Collections.singletonList(argument), 0);
        context.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, result));
    }
}
