/*
 * Handles the reply to register and loginByThirdParty. On retCode 200, the result field is
 * decrypted through ImService.decrypt and parsed as JSON for username and token; the token is
 * saved and onPayload is called with an empty message. Other retCodes go to onStatus with retDesc,
 * and no content gives -1.
 */
package com.netease.account;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.netease.callback.ExtendedListener;
import com.netease.urs.request.ApiResponse;
import com.netease.urs.request.ResponseCallback;

@SuppressWarnings("unused")
final class TokenExchangeCallback implements ResponseCallback {
	final ImService manager;
	private final ExtendedListener listener;

	TokenExchangeCallback(ImService manager, ExtendedListener listener) {
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	public final void onResult(ApiResponse response) {

		if (response.getContent() != null) {
			try {
				JSONObject object = new JSONObject(response.getContent());
				int code = object.getInt("retCode");
				if (code == 200) {
					// decrypt returns "" on failure, so the JSONObject parse below throws and the
					// listener gets -3.
					String data = manager.decrypt(object.getString("result")); // 解密

					JSONObject contentObject = new JSONObject(data);
					String account = contentObject.getString("username");
					String token = contentObject.getString("token");
					Log.i("zd", "urs exchangeToken() username = " + account);

					manager.saveToken(token);
					if (listener != null) {
						listener.onPayload(token, account, "");
					}
				} else {
					if (listener != null) {
						// A reply without retDesc also ends in the -3 branch.
						listener.onStatus(code, object.getString("retDesc"));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				if (listener != null) {
					listener.onStatus(-3, "json解析失败");
				}
			}
		} else if (listener != null) {
			listener.onStatus(-1, null);
		}
	}
}
