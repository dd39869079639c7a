/*
 * Reads the JSON reply to requestTicket. A retCode of 200 means the ticket field is hex
 * ciphertext, which is decrypted with the stored key and passed to onStatus with code 200.
 */
package com.netease.account;

import org.json.JSONException;
import org.json.JSONObject;

import com.netease.callback.StatusListener;
import com.netease.urs.request.ApiResponse;
import com.netease.urs.request.ResponseCallback;
import com.netease.urs.util.CryptoUtil;

final class TicketCallback implements ResponseCallback {
	final ImService manager;
	private final StatusListener listener;

	TicketCallback(ImService manager, StatusListener listener) {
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
					String data = object.getString("ticket");
					byte[] key = CryptoUtil.fromHex(manager.storage.getString("id2"));
					byte[] payload = CryptoUtil.fromHex(data);
					String ticket = "";

					try {
						ticket = new String(CryptoUtil.decrypt(key, payload));
						if (listener != null) {
							listener.onStatus(200, ticket);
						}
					} catch (Exception e1) {
						e1.printStackTrace();
						if (listener != null) {
							// -2 marks a failed decrypt, distinct from -1 for a reply with no
							// content and from a non-200 retCode passed on as is.
							listener.onStatus(-2, null);
						}
					}
				} else {
					if (listener != null) {
						listener.onStatus(code, null);
					}
				}
			} catch (JSONException e) {
				// A malformed reply or a missing field is only printed; the listener is not
				// called.
				e.printStackTrace();
			}
		} else if (listener != null) {
			listener.onStatus(-1, null);
		}
	}
}
