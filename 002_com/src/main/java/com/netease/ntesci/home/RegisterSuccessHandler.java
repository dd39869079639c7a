/*
 * Receives a successful auth registration that NetworkReceiver started. It hides the loading
 * message shown before registering, then reloads the home fragment through refreshAll.
 */
package com.netease.ntesci.home;

import android.app.Activity;

import com.netease.ntesci.login.RegisterSuccessListener;
import com.netease.ntesci.util.LogHelper;

class RegisterSuccessHandler implements RegisterSuccessListener {

    final NetworkReceiver receiver;

    RegisterSuccessHandler(NetworkReceiver nr) {
        receiver = nr;
    }

    @Override
    public void OnRegisterSuccessListener(Activity arg0) {
        receiver.fragment.hideProgress();
        LogHelper.logError("HomeFragment", "OnRegisterSuccess");
        receiver.fragment.refreshAll();
    }

}
