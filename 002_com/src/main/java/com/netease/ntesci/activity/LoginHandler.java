/*
 * Message handler that resets LoginActivity's login button for every message it gets, whatever the
 * message's what or contents.
 */
package com.netease.ntesci.activity;

import android.os.Handler;
import android.os.Message;

class LoginHandler extends Handler {
    final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.resetLoginButton();
    }
}
