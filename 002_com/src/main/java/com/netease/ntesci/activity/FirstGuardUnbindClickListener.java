/*
 * Sends the extend request for the slot-0 guard, using the logged-in user's id. The reply goes to
 * a listener that holds this one, so it can reach the activity.
 */
package com.netease.ntesci.activity;

import android.view.View;

import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.ExtendService;

class FirstGuardUnbindClickListener implements View.OnClickListener{
	
	final CredentialActivity activity;
	
	FirstGuardUnbindClickListener(CredentialActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ExtendService.getInstance().getExtend(LoginInfo.getInstance().getUserid(), activity.guards.get(0).getLicenseId(), new FirstGuardUnbindCompleteListener(this));		
	}

}
