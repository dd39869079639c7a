/*
 * Broadcast receiver that starts a new MainActivity from the held MainActivity on any broadcast it
 * receives. It neither finishes the current one nor reads the intent.
 */
package com.netease.ntesci.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MainRestartReceiver extends BroadcastReceiver
{
    final MainActivity activity;

    MainRestartReceiver(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
