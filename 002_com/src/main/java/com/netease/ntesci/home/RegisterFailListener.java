/*
 * Receives a failed auth registration that NetworkReceiver started, logs it, and hides the loading
 * message the receiver showed before registering.
 */
package com.netease.ntesci.home;

import android.app.Activity;

import com.netease.ntesci.login.RegisterFailedListener;
import com.netease.ntesci.util.LogHelper;

class RegisterFailListener implements RegisterFailedListener {
    final NetworkReceiver receiver;

    RegisterFailListener(NetworkReceiver nr) {
        receiver = nr;
    }

    @Override
    public void OnRegisterFailedListener(Activity arg0) {
        LogHelper.logError("HomeFragment", "OnRegisterFailed");
        receiver.fragment.hideProgress();
    }
}
