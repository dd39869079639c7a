/*
 * Called when session registration succeeds: it sets sessionGot and calls tryShowMain, which the
 * timers and the failure callback also call.
 */
package com.netease.ntesci.activity;

import android.app.Activity;

import com.netease.ntesci.login.RegisterSuccessListener;

class SplashRegisterSuccessListener implements RegisterSuccessListener {
    final SplashActivity activity;

    SplashRegisterSuccessListener(SplashActivity activity) {
        this.activity = activity;
    }

    public void OnRegisterSuccessListener(Activity context) {
        activity.sessionGot = true;

        activity.tryShowMain();
    }
}
