/*
 * Saves the id and key returned by the init request that ImService.init starts. Only code 201 with
 * at least three message lines counts: the third line is read as a query string, e.g.
 * "id=7&key=ab12", and any other reply is dropped, so performLogin fetches them later.
 */
package com.netease.account;

import com.netease.urs.request.ApiResponse;
import com.netease.urs.request.ResponseCallback;
import com.common.network.HashUtil;

import java.util.HashMap;

final class IdSaveCallback implements ResponseCallback {
	IdSaveCallback(ImService manager) {
		super();
		this.manager = manager;
	}

	final ImService manager;

	@Override
	public final void onResult(ApiResponse response) {
		if (response.getCode() != 201 || HashUtil.isEmpty(response.getMessage())) {
			return;
		}
		String[] retValues = response.getMessage().split("\n");
		if (retValues == null || retValues.length < 3) {
			return;
		}
		HashMap<String, String> pairs = manager.parseParams(retValues[2]);
		String id = pairs.get("id");
		manager.storage.setUrsId(id);
		manager.storage.putString("id2", pairs.get("key"));
	}
}
