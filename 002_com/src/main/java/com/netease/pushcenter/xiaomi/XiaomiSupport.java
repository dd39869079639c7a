/*
 * Decides per device whether Xiaomi's push is used; PushManager.register asks isEnabled, which
 * holds only when the manufacturer is Xiaomi, compared without case.
 */
package com.netease.pushcenter.xiaomi;

import android.os.Build;

/** Whether pushes can come through Xiaomi's channel, which only Xiaomi devices have. */
public class XiaomiSupport {
    public static boolean isSupported() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** The channel is used wherever it is supported (push type 4). */
    public static boolean isEnabled() {
        return isSupported();
    }
}
