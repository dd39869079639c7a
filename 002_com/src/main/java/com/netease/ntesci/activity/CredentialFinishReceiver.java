/*
 * On any broadcast it is registered for, sets needUpdate on CredentialPhotoActivity and then
 * finishes it, so the flag is in place before the activity closes.
 */
package com.netease.ntesci.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CredentialFinishReceiver extends BroadcastReceiver {

	CredentialFinishReceiver(CredentialPhotoActivity credentialphotoactivity) {
		activity = credentialphotoactivity;
	}

	final CredentialPhotoActivity activity;

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.needUpdate = true;
		activity.finish();
	}

}
