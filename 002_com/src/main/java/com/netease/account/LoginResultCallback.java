/*
 * Turns the login reply into a listener call: code 201 gives onPayload with token and username,
 * anything else gives onStatus with the server's code and message. With remember set, the third
 * message line holds a hex result field, which is decrypted with the stored key and parsed again
 * as a query string. Otherwise that line carries token and username directly. Either way the token
 * is saved before the listener hears of it.
 */
package com.netease.account;

import java.util.HashMap;

import com.netease.callback.ExtendedListener;
import com.netease.urs.request.ApiResponse;
import com.netease.urs.request.ResponseCallback;
import com.common.network.HashUtil;
import com.netease.urs.util.CryptoUtil;

final class LoginResultCallback implements ResponseCallback {
	final ImService manager;
	private final HashMap<String, String> params;
	private final boolean remember;
	private final ExtendedListener listener;

	LoginResultCallback(ImService manager, HashMap<String, String> params, boolean remember, ExtendedListener listener) {
		this.manager = manager;
		this.params = params;
		this.remember = remember;
		this.listener = listener;
	}

	@Override
	public final void onResult(ApiResponse response) {
		String username = "", token = "";
		if (response.getCode() == 201) {
			if (!HashUtil.isEmpty(response.getMessage())) {
				String[] retValues = response.getMessage().split("\n");
				if (retValues != null && retValues.length >= 3) {
					if (remember) {
						HashMap<String, String> pairs = manager.parseParams(retValues[2]);

						String result = pairs.get("result");
						try {
							byte[] key = CryptoUtil.fromHex(manager.storage.getString("id2"));
							byte[] payload = CryptoUtil.fromHex(result);
							String content = new String(CryptoUtil.decrypt(key, payload));

							// Replacing the message makes onPayload receive the decrypted text
							// rather than the encrypted reply.
							response.setMessage(content);
							pairs = manager.parseParams(content);
							token = pairs.get("token");
							username = pairs.get("username");
							manager.storage.setToken(token);
						} catch (Exception e1) { // 解密失败
							e1.printStackTrace();
							if (listener != null) {
								// A failed decrypt reports the negated code, -201, and skips
								// onPayload.
								listener.onStatus(-response.getCode(), "decrypt error");
							}
							return;
						}
					} else {
						HashMap<String, String> pairs = manager.parseParams(retValues[2]);
						token = pairs.get("token");
						username = pairs.get("username");
						manager.storage.setToken(token);
					}
				}
			}
			// A 201 reply with an empty message or fewer than three lines still reaches onPayload,
			// with an empty token and username.
			if (listener != null) {
				listener.onPayload(token, username, response.getMessage());
			}

		} else {
			if (listener != null) {
				listener.onStatus(response.getCode(), response.getMessage());
			}
		}
	}
}
