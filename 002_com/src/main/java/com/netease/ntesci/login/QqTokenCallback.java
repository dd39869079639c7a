/*
 * First step after QQ authorisation: reads access_token from the SDK's JSON response into
 * LoginInfo, then asks the manager to fetch the user's profile.
 */
package com.netease.ntesci.login;

import com.netease.ntesci.model.LoginInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

class QqTokenCallback implements IUiListener {
	final QqLoginManager owner;

	QqTokenCallback(QqLoginManager owner) {
		this.owner = owner;
	}

	@Override
	public void onComplete(Object response) {
		// The response is cast to JSONObject. If access_token is missing, an empty token is stored
		// and the chain still continues.
		JSONObject json = (JSONObject) response;
		String token = "";
		try {
			token = json.getString("access_token");

		} catch (JSONException e) {

			e.printStackTrace();
		}
		LoginInfo.getInstance().setQQToken(token);
		owner.fetchUserInfo();

	}

	@Override
	public void onError(UiError error) {

	}

	@Override
	public void onCancel() {

	}

}
