/*
 * Creates and deletes gas card orders, with the user id in the path of both requests.
 * createGasCardOrder sends the card number, product id, list price and pay price, plus a gift id
 * when one was chosen, and returns GasCardOrderResponse. deleteOrder targets one order by id and
 * sends an empty map.
 */
package com.netease.ntesci.service;

import com.common.network.HashUtil;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.BaseResponse;
import com.netease.ntesci.service.response.GasCardOrderResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 创建订单
 */
public class GasCardOrderService extends BaseService {
	private static GasCardOrderService instance = null;

	public static GasCardOrderService getInstance() {
		if (instance == null) {
			instance = new GasCardOrderService();
		}
		return instance;
	}

	public long createGasCardOrder(String userId, String number, String product, String price, String realPrice,
			String packageId, HttpServiceListener<GasCardOrderResponse> listener) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("oilCardNum", number);
		map.put("prctId", product);
		map.put("listPrice", price);
		map.put("payPrice", realPrice);
		// packageId is sent under the key giftId only when it is non-empty, so an order with no
		// gift carries no such key.
		if (!HashUtil.isEmpty(packageId)) {
			map.put("giftId", packageId);
		}

		String url = "https://api.example/api/" + userId + "/oil/v18/order.json";

		return requestPath(url, map, GasCardOrderResponse.class, listener, 1);
	}

	/**
	 * The order id forms the last path segment. A null order id would be concatenated as the text
	 * "null".
	 */
	public long deleteOrder(String userId, String orderId, HttpServiceListener<BaseResponse> listener) {
		return requestPath("https://api.example/api/" + userId + "/oil/" + orderId + ".json",
				new HashMap<String, Object>(), BaseResponse.class, listener, 3);
	}
}
