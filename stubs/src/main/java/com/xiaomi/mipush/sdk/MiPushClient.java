// Stand-in for the Xiaomi MiPush SDK's MiPushClient (no registry serves the SDK). No Xiaomi push service is
// reachable here, so the app is never registered: it has no regId and an alias cannot be set.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void setAlias(Context context, String alias, String category) {
    }

    public static String getRegId(Context context) {
        return null;
    }
}
