/*
 * Registers a gas card number and a mobile number for a user. The two values go into the map under
 * "cardNum" and "mobile", and HttpUrl.getGasCardAddUrl builds the URL from the user id. The reply
 * is parsed as the generic BaseResponse.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.http.HttpUrl;
import com.netease.ntesci.service.response.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 录入加油卡及手机号
 */
public class GasCardAddService extends BaseService {
	private static GasCardAddService instance = null;

	public static GasCardAddService getInstance() {
		if (instance == null) {
			instance = new GasCardAddService();
		}
		return instance;
	}

	public long addGasCard(String userId, String number, String phoneNo, HttpServiceListener<BaseResponse> listener) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("cardNum", number);
		params.put("mobile", phoneNo);
		return requestPath(HttpUrl.getGasCardAddUrl(userId), params, BaseResponse.class, listener, 1);
	}
}
