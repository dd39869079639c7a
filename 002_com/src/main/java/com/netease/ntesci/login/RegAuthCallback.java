/*
 * Handles the RegAuthService reply to LoginManager.registerAuth. A non-null response stores the
 * session and user ids in LoginInfo and AppPreferences, tells the success listener, hides progress
 * and registers for push. A null response hides progress, notifies the optional failure listener,
 * and restores the user id from preferences if LoginInfo has none.
 */
package com.netease.ntesci.login;

import android.content.Context;
import android.text.TextUtils;

import com.net.http.HttpError;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.PushTokenService;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.RegAuthResponse;
import com.netease.pushcenter.host.PushManager;

class RegAuthCallback implements BaseService.HttpServiceListener {
	final LoginManager owner;
	/**
	 * The fromLogin flag from registerAuth; only when it is true is the logged-in state saved.
	 */
	final boolean remember;

	RegAuthCallback(LoginManager owner, boolean remember) {
		this.owner = owner;
		this.remember = remember;
	}

	@Override
	public void onComplete(Object response, HttpError error) {
		// The response must be a RegAuthResponse or null; success depends only on whether it is
		// null, and error is not consulted.
		this.handleResponse((RegAuthResponse) response, error);
	}

	public void handleResponse(RegAuthResponse response, HttpError error) {

		if (response != null) {
			LoginInfo.getInstance().setSessionId(response.getSessionId());
			LoginInfo.getInstance().setUserid(response.getUserId());
			AppPreferences.getInstance2().setUserId(response.getUserId());
			AppPreferences.getInstance2().setSessionId(response.getSessionId());
			if (remember) {
				AppPreferences.getInstance2().setLogin(true);
			}
			// Called without a null check, so every LoginManager needs a success listener; it runs
			// before the dialog is hidden and before push registration.
			owner.listener.OnRegisterSuccessListener(owner.activity);
			owner.hideProgress();
			Context c = null;
			// The activity is the preferred push Context; the stored context is used only when
			// there is no activity, and push setup is skipped if both are null.
			if (owner.activity == null) {
			   c = owner.context;
			} else {
				c = owner.activity;
			}
			if (c != null) {
				PushTokenService.getInstance().registerPushToken(c, null);
				 PushManager.getInstance().register(c,c.getPackageName(),"chexian","YOUR_XIAOMI_APP_ID","YOUR_XIAOMI_APP_KEY");
			}
			
		} else {
			owner.hideProgress();
			if (owner.failedListener != null) {
				owner.failedListener.OnRegisterFailedListener(owner.activity);
			}
			// Falls back to the saved user id, so a failed registration keeps the previous
			// identity in memory.
			if (TextUtils.isEmpty(LoginInfo.getInstance().getUserid())) {
				LoginInfo.getInstance().setUserid(AppPreferences.getInstance2().getUserId());
			}
		}

	}
}
