/*
 * Receives ImService login results for a LoginManager. A status goes to handleError. A payload
 * stores the token, id, push account and, if none is saved yet, a username, then starts
 * registerAuth(true).
 */
package com.netease.ntesci.login;

import android.util.Log;

import com.netease.callback.ExtendedListener;
import com.netease.account.ImService;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.util.LogHelper;

public class LoginServiceListener implements ExtendedListener {
	final LoginManager owner;

	public LoginServiceListener(LoginManager owner) {
		this.owner = owner;
	}

	@Override
	public void onStatus(int status, String content) {
		Log.v("loginService", content);
		owner.handleError(status, content);
	}

	@Override
	public void onPayload(String urssotoken, String userName, String ursId) {

		LogHelper.logDebug("loginService", userName);
		LogHelper.logDebug("loginService", ursId);
		AppPreferences.getInstance2().setUrstoken(urssotoken);
		// The stored id comes from ImService.getId; the ursId argument is only logged.
		AppPreferences.getInstance2().setUrsid(ImService.getInstance().getId());
		AppPreferences.getInstance2().setPushAccount(userName);
		if(AppPreferences.getInstance2().getUsername().equals("")){
			// A name without @ gets a fixed mail domain appended.
			if (userName.indexOf("@") == -1) {
				AppPreferences.getInstance2().setUsername(userName + "@163.com");
			} else {
				AppPreferences.getInstance2().setUsername(userName);
			}
		}

		owner.registerAuth(true);
	}
}
