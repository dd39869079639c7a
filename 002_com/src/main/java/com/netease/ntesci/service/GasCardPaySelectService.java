/*
 * Fetches the payment details of a gas card order that is waiting for payment.
 * HttpUrl.getGasPaySelectUrl builds the URL from the user id and order number, and the map is
 * empty. The reply is parsed as GasCardOrderResponse, the same type order creation returns.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.http.HttpUrl;
import com.netease.ntesci.service.response.GasCardOrderResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单待支付详情
 */
public class GasCardPaySelectService extends BaseService {
	private static GasCardPaySelectService instance = null;

	public static GasCardPaySelectService getInstance() {
		if (instance == null) {
			instance = new GasCardPaySelectService();
		}
		return instance;
	}

	public long fetchPayOptions(String userId, String orderNo, HttpServiceListener<GasCardOrderResponse> listener) {
		Map<String, Object> map = new HashMap<String, Object>();
		return requestPath(HttpUrl.getGasPaySelectUrl(userId, orderNo), map, GasCardOrderResponse.class, listener,
				0);
	}

}
