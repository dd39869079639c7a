/*
 * Copies the needRefresh extra of a "MyOrderActivity_needRefresh" broadcast into the order
 * activity's needRefresh flag. A missing extra sets the flag to false. The flag is only recorded
 * here and not acted on.
 */
package com.netease.ntesci.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OrderRefreshReceiver extends BroadcastReceiver {
    final MyOrderActivity activity;

    public OrderRefreshReceiver(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("MyOrderActivity_needRefresh")) {
            activity.needRefresh = intent.getBooleanExtra("needRefresh", false);
        }
    }
}
