/*
 * Fetches the city list from a fixed endpoint and delivers it to the listener as CityListResponse.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.CityListResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 获取城市列表的service
 */
public class CityListService extends BaseService {
	private static CityListService instance = null;

	public static CityListService getInstance() {
		if (instance == null) {
			instance = new CityListService();
		}
		return instance;
	}

	public long fetchCityList(HttpServiceListener<CityListResponse> listener) {
		// Reads the stored city update time from the preferences singleton each time the method is
		// called.
		String cityUpdateTime = AppPreferences.getInstance2().getCityUpdateTime();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("latestUpdateTime", cityUpdateTime);
		// Passes null for the parameter map, so the request carries no parameters.
		return requestPath("https://api.example/api/car/city.json", null, CityListResponse.class, listener, 0);
	}

}
