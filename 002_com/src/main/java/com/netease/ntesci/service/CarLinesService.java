/*
 * Fetches the line list for a given car. HttpUrl.getCarLineExtendUrl produces the path suffix from
 * the car id, and the code appends it to a fixed base. The parameter map is empty, and the result
 * arrives as CarLinesResponse.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.http.HttpUrl;
import com.netease.ntesci.service.response.CarLinesResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 获取汽车线路列表的service
 */
public class CarLinesService extends BaseService {
	private static CarLinesService instance = null;

	public static CarLinesService getInstance() {
		if (instance == null) {
			instance = new CarLinesService();
		}
		return instance;
	}

	public long fetchCarLines(String userId, String carId, HttpServiceListener<CarLinesResponse> listener) {
		Map<String, Object> params = new HashMap<String, Object>();
		return requestPath("https://api.example/api/" + HttpUrl.getCarLineExtendUrl(carId), params,
				CarLinesResponse.class, listener, 0);
	}

}
