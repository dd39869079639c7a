/*
 * Sends the extend request for the guard at the given slot index, using the logged-in user's id.
 * The reply goes to GuardUnbindCompleteListener.
 */
package com.netease.ntesci.activity;

import android.view.View;

import com.netease.ntesci.model.Guard;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.ExtendService;

class GuardUnbindClickListener implements View.OnClickListener{
	final CredentialActivity activity;
	private final int index;
	
	public GuardUnbindClickListener(CredentialActivity activity , final int index) {
		this.activity = activity; 
        this.index = index; 
    }

	@Override
	public void onClick(View v) {
		// The slot at this index must hold a guard; a slot can be null after a guard load.
		Guard curGuard =  activity.guards.get(index);
       ExtendService.getInstance().getExtend(LoginInfo.getInstance().getUserid(), curGuard.getLicenseId(), 
       		new GuardUnbindCompleteListener(this));	
		
		
	}

}
