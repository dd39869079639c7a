/*
 * Requests deletion of one of a user's cars. HttpUrl.getCarDeleteUrl puts both identifiers into
 * the URL, so the parameter map sent along stays empty.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.http.HttpUrl;
import com.netease.ntesci.service.response.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 删除汽车信息的service
 */
public class CarDeleteService extends BaseService {
	private static CarDeleteService instance = null;

	public static CarDeleteService getInstance() {
		if (instance == null) {
			instance = new CarDeleteService();
		}
		return instance;
	}

	/**
	 * The listener gets only the generic BaseResponse, so no car data comes back, only the common
	 * response fields.
	 */
	public long deleteCar(String userId, String carId, HttpServiceListener<BaseResponse> listener) {
		Map<String, Object> params = new HashMap<String, Object>();
		return requestPath(HttpUrl.getCarDeleteUrl(userId, carId), params, BaseResponse.class, listener,
				3, true);
	}

}
