/*
 * Fetches the model list for a brand when the user enters a car by hand.
 * HttpUrl.getCarModelManuallyExtendUrl turns the brand id into a path suffix, and the code appends
 * it to a fixed base. The user id is sent as the "userid" parameter, and the reply is parsed as
 * CarModelsManuallyResponse.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.http.HttpUrl;
import com.netease.ntesci.service.response.CarModelsManuallyResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 获取汽车型号列表的service, 自己录入
 */
public class CarModelsManuallyService extends BaseService {
	private static CarModelsManuallyService instance = null;

	public static CarModelsManuallyService getInstance() {
		if (instance == null) {
			instance = new CarModelsManuallyService();
		}
		return instance;
	}

	public long fetchCarModelsManually(String userId, String brandId,
			HttpServiceListener<CarModelsManuallyResponse> listener) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userid", userId);
		return requestPath("https://api.example/api/" + HttpUrl.getCarModelManuallyExtendUrl(brandId),
				params, CarModelsManuallyResponse.class, listener, 0);
	}

}
