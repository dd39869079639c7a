/*
 * Reacts to the login broadcast by reading request_before_login to learn which action was
 * interrupted. Codes 100 and 101 only set flags on GasCardActivity while no card is bound, and
 * GasCardQueryListener acts on those flags after the next card query. Code 102 calls openRecord at
 * once, and 0 or any other value does nothing.
 */
package com.netease.ntesci.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.netease.ntesci.util.LogHelper;

/**
 * 用户登录状态监听
 */
class GasCardLoginReceiver extends BroadcastReceiver {

	final GasCardActivity activity;

	GasCardLoginReceiver(GasCardActivity gascardactivity) {
		activity = gascardactivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		int afterLoginType = intent.getIntExtra("request_before_login", 0);
		LogHelper.logError("gascard", "onReceive:" + afterLoginType);
		switch (afterLoginType) {
		case 100:
			if (activity.cardInfo == null) {
				activity.reserved = true;
				activity.gotoChargePage = true;
			}
			break;
		case 101:
			if (activity.cardInfo == null)
				activity.reserved = true;
			break;
		case 102:
			activity.openRecord();
			break;
		}
	}
}
