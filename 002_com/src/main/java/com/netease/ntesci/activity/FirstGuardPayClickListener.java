/*
 * Opens the payment request for the guard in slot 0, sending its license id and type. It expects
 * slot 0 to hold a guard, since a guard load can fill a slot with null.
 */
package com.netease.ntesci.activity;

import android.content.Intent;
import android.view.View;

class FirstGuardPayClickListener implements View.OnClickListener{
	final CredentialActivity activity;
	
	FirstGuardPayClickListener(CredentialActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		activity.startActivity(new Intent(activity,PayRequestActivity.class)
		.putExtra("extra_license_id", activity.guards.get(0).getLicenseId())
		.putExtra("extra_license_type", activity.guards.get(0).getLicenseType()));	
	}

}
