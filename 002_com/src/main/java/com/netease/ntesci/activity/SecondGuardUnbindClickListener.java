/*
 * Sends the extend request for the slot-1 guard, using the logged-in user's id. The reply goes to
 * an HttpResponseListener built with this listener.
 */
package com.netease.ntesci.activity;

import android.view.View;

import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.ExtendService;

class SecondGuardUnbindClickListener implements View.OnClickListener{
	final CredentialActivity activity;
	
	SecondGuardUnbindClickListener(CredentialActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ExtendService.getInstance().getExtend(LoginInfo.getInstance().getUserid(), activity.guards.get(1).getLicenseId(),new HttpResponseListener(this));
	}

}
