/*
 * Fetches a user's car list. The user id is placed directly in the request path, and the reply is
 * parsed as CarInfoResponse.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.CarInfoResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 获取汽车信息列表的service
 */
public class CarInfoService extends BaseService {
	private static CarInfoService instance = null;

	public static CarInfoService getInstance() {
		if (instance == null) {
			instance = new CarInfoService();
		}
		return instance;
	}

	public long fetchCarInfo(String userId, String latestUpdateTime, HttpServiceListener<CarInfoResponse> listener) {
		Map<String, Object> map = new HashMap<String, Object>();
		// latestUpdateTime is optional. When it is null, the map stays empty and the request
		// carries no parameters, rather than a null value.
		if (latestUpdateTime != null) {
			map.put("latestUpdateTime", latestUpdateTime);
		}
		return requestPath("https://api.example/api/" + userId + "/cars.json", map, CarInfoResponse.class,
				listener, 0);
	}
}
