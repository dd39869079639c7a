/*
 * Updates a user's delivery address. The code logs the Deliver object's name, mobile, province,
 * city, area and address fields at debug level, then copies them one-to-one into the parameter
 * map. HttpUrl.getDeliveryInfoChangeUrl builds the URL from the user id.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.model.Deliver;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.http.HttpUrl;
import com.netease.ntesci.service.response.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 修改配送地址的service
 */
public class DeliverChangeService extends BaseService {
	private static DeliverChangeService instance = null;

	public static DeliverChangeService getInstance() {
		if (instance == null) {
			instance = new DeliverChangeService();
		}
		return instance;
	}

	/**
	 * deliver must be non-null. Its getters are called for the log line before any request is
	 * built, so a null throws a NullPointerException at once.
	 */
	public long changeDeliver(String userId, Deliver deliver, HttpServiceListener<BaseResponse> listener) {
		Map<String, Object> params = new HashMap<String, Object>();
		LogHelper.logDebug("change deliver", "name=" + deliver.getName() + ";mobile=" + deliver.getMobile()
				+ ";province=" + deliver.getProvince() + ";city=" + deliver.getCity() + ";area=" + deliver.getArea()
				+ ";address=" + deliver.getAddress());

		// These keys are fixed strings, so renaming a Deliver getter does not change what the
		// server receives.
		params.put("name", deliver.getName());
		params.put("mobile", deliver.getMobile());
		params.put("province", deliver.getProvince());
		params.put("city", deliver.getCity());
		params.put("area", deliver.getArea());
		params.put("address", deliver.getAddress());

		return requestPath(HttpUrl.getDeliveryInfoChangeUrl(userId), params, BaseResponse.class, listener,
				1);
	}

}
