/*
 * Handles a single payment-result broadcast. It unregisters itself first, so later broadcasts
 * don't reach it, then reports success through postSuccessMessage with orderId.
 */
package com.netease.ntesci.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PayResultReceiver extends BroadcastReceiver {

	final GasCardPaySelectActivity activity;
	final String orderId;

	PayResultReceiver(GasCardPaySelectActivity gascardpayselectactivity,
			String s) {
		activity = gascardpayselectactivity;
		orderId = s;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.unregisterReceiver(this);
		activity.postSuccessMessage(orderId);
	}
}
