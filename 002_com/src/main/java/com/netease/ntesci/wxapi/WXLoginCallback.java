/*
 * Finishes the WeChat login flow when registration succeeds. It sends broadcasts chosen by the
 * shared registration flag and then closes the entry activity.
 */
package com.netease.ntesci.wxapi;

import android.app.Activity;
import android.content.Intent;

import com.netease.ntesci.login.RegisterSuccessListener;
import com.netease.ntesci.model.LoginInfo;

class WXLoginCallback implements RegisterSuccessListener {
	
	final WXEntryActivity activity;
	
	WXLoginCallback(WXEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnRegisterSuccessListener(Activity source) {
		// A registered login sends a refresh broadcast and a login broadcast, and clears the flag
		// before finishing. Otherwise one different broadcast is sent.
		if (LoginInfo.getInstance().isReg()) {
			Intent refreshIntent = new Intent("from_document_refresh");
			activity.sendBroadcast(refreshIntent);

			Intent intent = new Intent("broadcast_wx_login");
			activity.sendBroadcast(intent);

			LoginInfo.getInstance().setReg(false);
			
			activity.finish();
		}else{
			Intent intent = new Intent("broadcast_wx_login_1");
			activity.sendBroadcast(intent);
			
			activity.finish();
		}
	}

}
