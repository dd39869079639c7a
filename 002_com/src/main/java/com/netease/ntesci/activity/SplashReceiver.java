/*
 * On any broadcast it is registered for, asks the splash activity to try showing the main screen;
 * the intent's action and extras are not checked.
 */
package com.netease.ntesci.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SplashReceiver extends BroadcastReceiver {
        final SplashActivity activity;

        SplashReceiver(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            activity.tryShowMain();
        }
    }
