/*
 * Fetches the car brand list from a fixed endpoint and sends the caller's latestUpdateTime as its
 * only parameter. The reply is parsed as CarBrandsResponse and handed to the listener.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.CarBrandsResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 获取汽车品牌的service
 */
public class CarBrandsService extends BaseService {
	private static CarBrandsService instance = null;

	public static CarBrandsService getInstance() {
		if (instance == null) {
			instance = new CarBrandsService();
		}
		return instance;
	}

	public long fetchCarBrands(String latestUpdateTime, HttpServiceListener<CarBrandsResponse> listener) {
		Map<String, Object> params = new HashMap<String, Object>();
		// Unlike fetchCarInfo, this method puts the key in even when the value is null.
		params.put("latestUpdateTime", latestUpdateTime);
		return requestPath("https://api.example/api/vehicle/brandlist.json", params, CarBrandsResponse.class,
				listener, 0, true);
	}
}
