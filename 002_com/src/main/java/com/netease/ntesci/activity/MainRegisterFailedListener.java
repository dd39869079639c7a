/*
 * When the register-failed callback fires, calls restoreSelectedTab on the MainActivity it was
 * built with; the activity argument passed to the callback is not used.
 */
package com.netease.ntesci.activity;

import android.app.Activity;

import com.netease.ntesci.login.RegisterFailedListener;

class MainRegisterFailedListener implements RegisterFailedListener {
    final MainActivity activity;

    MainRegisterFailedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnRegisterFailedListener(Activity activity) {
        this.activity.restoreSelectedTab();
    }
}
