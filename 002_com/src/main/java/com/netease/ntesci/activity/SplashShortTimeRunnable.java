/*
 * Sets dataReady, logs the event and calls tryShowMain; the other splash callbacks likewise each
 * set their own flag before that call.
 */
package com.netease.ntesci.activity;

import com.netease.ntesci.util.LogHelper;

class SplashShortTimeRunnable implements Runnable {
    final SplashActivity activity;

    SplashShortTimeRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.dataReady = true;
        LogHelper.logDebug("splash", "short time reach");
        activity.tryShowMain();
    }
}
