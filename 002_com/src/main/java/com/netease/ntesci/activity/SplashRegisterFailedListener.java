/*
 * Called when session registration fails: it clears sessionGot and still calls tryShowMain, so the
 * failure is reported to the splash activity with that flag.
 */
package com.netease.ntesci.activity;

import android.app.Activity;

import com.netease.ntesci.login.RegisterFailedListener;

class SplashRegisterFailedListener implements RegisterFailedListener {
    final SplashActivity activity;

    SplashRegisterFailedListener(SplashActivity activity) {
        this.activity = activity;
    }

    public void OnRegisterFailedListener(Activity context) {
        activity.sessionGot = false;

        activity.tryShowMain();
    }
}
