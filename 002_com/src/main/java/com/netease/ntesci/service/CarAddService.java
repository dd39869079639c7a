/*
 * Sends a request to add a car for a user. HttpUrl.getCarAddUrl builds the brand, model, city and
 * plate values into the URL, and the parameter map carries only the user id. The reply is parsed
 * as CarAddResponse.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.http.HttpUrl;
import com.netease.ntesci.service.response.CarAddResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 添加汽车的service
 */
public class CarAddService extends BaseService {
	/**
	 * Created lazily on the first getInstance call and reused by every later call.
	 */
	private static CarAddService instance = null;

	public static CarAddService getInstance() {
		if (instance == null) {
			instance = new CarAddService();
		}
		return instance;
	}

	public long addCar(String userId, String brand, String model, String city, String carNum,
			HttpServiceListener<CarAddResponse> listener) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The key is lowercase "userid", the same key the manual model lookup uses.
		params.put("userid", userId);
		return requestPath(HttpUrl.getCarAddUrl(userId, brand, model, city, carNum), params, CarAddResponse.class,
				listener, 1, true);
	}

}
