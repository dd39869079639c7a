/*
 * Listens for connectivity broadcasts. When the analysis status is 2 and a network is connected,
 * it schedules a session start.
 */
package com.netease.tech.analysis;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

class NetworkChangeReceiver extends BroadcastReceiver {

    final MobileAnalysis analysis;

    NetworkChangeReceiver(MobileAnalysis analysis) {
        super();
        this.analysis = analysis;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored. Connectivity is checked through the analysis app context, not
        // the broadcast's context.
        if (android.net.ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            if (analysis.status == 2 && analysis.isNetworkConnected(analysis.appContext)) {
                analysis.scheduleSessionStart();
            }
        }
    }

    public void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
        // A null context skips registration. Unregistering a receiver that was never registered
        // throws, so unregister must follow a successful register.
        if (context != null) {
            context.registerReceiver(this, filter);
        }
    }

    public void unregister(Context context) {
        if (context != null) {
            context.unregisterReceiver(this);
        }
    }
}
