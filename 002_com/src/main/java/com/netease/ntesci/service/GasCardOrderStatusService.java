/*
 * Fetches the details of one gas card order. HttpUrl.getGasStatusUrl builds the URL from both the
 * user id and the order number, the parameter map is empty, and the result arrives as
 * GasCardOrderStatusResponse.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.http.HttpUrl;
import com.netease.ntesci.service.response.GasCardOrderStatusResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 加油卡订单详情
 */
public class GasCardOrderStatusService extends BaseService {
	private static GasCardOrderStatusService instance = null;

	public static GasCardOrderStatusService getInstance() {
		if (instance == null) {
			instance = new GasCardOrderStatusService();
		}
		return instance;
	}

	public long fetchOrderStatus(String userId, String orderNo, HttpServiceListener<GasCardOrderStatusResponse> listener) {
		Map<String, Object> map = new HashMap<String, Object>();
		return requestPath(HttpUrl.getGasStatusUrl(userId, orderNo), map, GasCardOrderStatusResponse.class, listener,
				0);
	}

}
