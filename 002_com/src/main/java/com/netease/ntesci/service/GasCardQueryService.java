/*
 * Queries the price data for a gift insurance chosen with a gas card. User id, gift id and product
 * id each go into the map only when non-empty, so a call with all three empty sends an empty map
 * to the fixed endpoint.
 */
package com.netease.ntesci.service;

import com.common.network.HashUtil;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.GasCardQueryResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取赠送保险的价格
 */
public class GasCardQueryService extends BaseService {
	private static GasCardQueryService instance = null;

	public static GasCardQueryService getInstance() {
		if (instance == null) {
			instance = new GasCardQueryService();
		}
		return instance;
	}

	public long queryGasCard(String userId, String packageId, String product,
			HttpServiceListener<GasCardQueryResponse> listener) {
		Map<String, Object> params = new HashMap<String, Object>();
		if (!HashUtil.isEmpty(userId)) {
			params.put("userId", userId);
		}
		if (!HashUtil.isEmpty(packageId)) {
			params.put("selectedGiftId", packageId);
		}
		if (!HashUtil.isEmpty(product)) {
			params.put("selectedPrctId", product);
		}
		return requestPath("https://api.example/api/oil/v18/data.json", params, GasCardQueryResponse.class, listener,
				1);
	}
}
