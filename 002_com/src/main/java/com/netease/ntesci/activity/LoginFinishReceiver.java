/*
 * Broadcast receiver that closes LoginActivity whenever it receives any intent, ignoring the
 * intent's action and extras.
 */
package com.netease.ntesci.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginFinishReceiver extends BroadcastReceiver
{
    final LoginActivity activity;

    LoginFinishReceiver(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        activity.finish();
    }
}
