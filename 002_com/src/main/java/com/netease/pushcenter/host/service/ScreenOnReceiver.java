/*
 * Registered by PushService for screen-on; each screen-on broadcast starts the service in this
 * package with the trigger action, so PushWorker.onTrigger runs every time the screen turns on.
 * Other actions are ignored, and a failed start is dropped.
 */
package com.netease.pushcenter.host.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.common.log.PushLog;

class ScreenOnReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}
		String action = intent.getAction();
		if (Intent.ACTION_SCREEN_ON.equals(action)) {
			PushLog.logDebug("push_log", "screen on");
			Intent intentService = new Intent();
			intentService.setAction("com.netease.tech.pushcenter.ACTION_BOOT");
			intentService.setPackage(context.getPackageName()); // a service intent must name its app
			intentService.putExtra("com.netease.tech.pushcenter.action",
					"trigger");

			try {
				context.startService(intentService);
			} catch (Exception e) {

			}
		}
	}

}
