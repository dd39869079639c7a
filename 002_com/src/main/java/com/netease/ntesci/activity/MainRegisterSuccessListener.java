/*
 * On the register-success callback, calls restoreSelectedTab on the MainActivity it was built
 * with, the same step the failure listener takes, and ignores the activity argument.
 */
package com.netease.ntesci.activity;

import android.app.Activity;

import com.netease.ntesci.login.RegisterSuccessListener;

class MainRegisterSuccessListener implements RegisterSuccessListener {
    final MainActivity activity;

    MainRegisterSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnRegisterSuccessListener(Activity activity) {
        this.activity.restoreSelectedTab();
    }
}
