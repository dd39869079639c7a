/*
 * Completes the id fetch that performLogin starts when the id or key is missing. A 201 reply has
 * the id and key from its third message line stored, and performLogin is then called again with
 * the original params and flag. If no id is stored afterwards, the listener gets -1; a code other
 * than 201 is passed on. Both carry a fixed failure text.
 */
package com.netease.account;

import java.util.HashMap;

import com.netease.callback.ExtendedListener;
import com.netease.urs.request.ApiResponse;
import com.netease.urs.request.ResponseCallback;
import com.common.network.HashUtil;

final class ProductIdCallback implements ResponseCallback {
	final ImService manager;
	private final HashMap<String, String> params;
	private final boolean remember;
	private final ExtendedListener listener;

	ProductIdCallback(ImService manager, HashMap<String, String> params, boolean remember, ExtendedListener listener) {
		this.manager = manager;
		this.params = params;
		this.remember = remember;
		this.listener = listener;
	}

	@Override
	public final void onResult(ApiResponse response) {
		if (response.getCode() == 201) {
			// parse result and save
			if (!HashUtil.isEmpty(response.getMessage())) {
				String[] retValues = response.getMessage().split("\n");
				if (retValues != null && retValues.length >= 3) {
					HashMap<String, String> pairs = manager.parseParams(retValues[2]);
					String id = pairs.get("id");
					manager.storage.setUrsId(id);
					manager.storage.putString("id2", pairs.get("key"));
				}
			}

			// The retry passes through performLogin's checks again, so it logs in only if both the
			// id and the key are now stored, and otherwise fetches again.
			if (!HashUtil.isEmpty(manager.getId())) {
				manager.performLogin(params, remember, listener);
			} else {
				if (listener != null) {
					listener.onStatus(-1, "获取产品id失败");
				}
			}
		} else {
			if (listener != null) {
				listener.onStatus(response.getCode(), "获取产品id失败");
			}
		}

	}
}
