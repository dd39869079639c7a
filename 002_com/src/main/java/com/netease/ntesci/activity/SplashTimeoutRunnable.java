/*
 * Sets timeReached, logs the event and calls tryShowMain, setting the flag first so the check sees
 * it.
 */
package com.netease.ntesci.activity;

import com.netease.ntesci.util.LogHelper;

class SplashTimeoutRunnable implements Runnable {
    final SplashActivity activity;

    SplashTimeoutRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.timeReached = true;
        LogHelper.logDebug("splash", "time reach");
        activity.tryShowMain();
    }
}
