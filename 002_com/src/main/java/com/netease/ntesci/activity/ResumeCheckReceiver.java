/*
 * Broadcast receiver owned by GasCardPaySelectActivity that reads and clears its payStarted flag
 * and asks it to query pendingOrderId.
 */
package com.netease.ntesci.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Queries the order status when a pay result broadcast arrives.
 */
class ResumeCheckReceiver extends BroadcastReceiver {
    final GasCardPaySelectActivity activity;

    ResumeCheckReceiver(GasCardPaySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only runs while payStarted is true; broadcasts that arrive before the web pay page
        // opened are ignored here.
        if (activity.payStarted) {
            // Cleared before the request, so a repeated broadcast for the same payment starts no
            // second status query.
            activity.payStarted = false;
            activity.requestOrderStatus(activity.pendingOrderId);
        }
    }
}
