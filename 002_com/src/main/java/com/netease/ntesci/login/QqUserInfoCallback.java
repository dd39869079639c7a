/*
 * Second step of QQ login: stores the profile nickname and the avatar URL from figureurl_qq_2 in
 * AppPreferences, then calls performLogin to log in to ImService.
 */
package com.netease.ntesci.login;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.netease.ntesci.account.AppPreferences;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqUserInfoCallback implements IUiListener {
final QqLoginManager owner;

	QqUserInfoCallback(QqLoginManager owner) {
		this.owner = owner;
	}

	@Override
	public void onComplete(Object response) {
		Log.v("QQLogin", response.toString());
		String nickname = "";
		String url = "";
		JSONObject json = (JSONObject) response;
		// The nickname is read first, so a missing nickname leaves both values empty, while a
		// missing avatar still keeps the nickname.
		try {
			nickname = json.getString("nickname");
			url = json.getString("figureurl_qq_2");

		} catch (JSONException e) {

			e.printStackTrace();
		}
		AppPreferences.getInstance2().setUsername(nickname);
		AppPreferences.getInstance2().setHeaderUrl(url);
		owner.performLogin();
	}

	@Override
	public void onError(UiError error) {

	}

	@Override
	public void onCancel() {

	}

}
