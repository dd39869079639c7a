/*
 * Starts payment of a gas card order with a chosen pay method. HttpUrl.getGasCardPayUrl builds the
 * URL from the user id and order number, and the method travels as the single parameter. The reply
 * is GasCardPayResponse.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.http.HttpUrl;
import com.netease.ntesci.service.response.GasCardPayResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 加油卡支付
 */
public class GasCardPayService extends BaseService {
	private static GasCardPayService instance = null;

	public static GasCardPayService getInstance() {
		if (instance == null) {
			instance = new GasCardPayService();
		}
		return instance;
	}

	public long payGasCard(String userId, String orderNo, int payMethod, HttpServiceListener<GasCardPayResponse> listener) {
		Map<String, Object> map = new HashMap<String, Object>();
		// Concatenation turns the int into a string, for example 2 becomes "2", so payModeCode
		// holds a String rather than an Integer.
		map.put("payModeCode", "" + payMethod);
		return requestPath(HttpUrl.getGasCardPayUrl(userId, orderNo), map, GasCardPayResponse.class, listener, 1);

	}

}
