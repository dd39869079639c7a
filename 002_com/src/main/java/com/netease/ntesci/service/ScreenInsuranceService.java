/*
 * Requests the broken-screen gift insurance for a user from a fixed endpoint and delivers
 * ScreenInsuranceResponse. The user id, stamp and data are each sent unchanged under their own
 * key, and only when non-empty. The method itself neither builds nor checks stamp or data.
 */
package com.netease.ntesci.service;

import com.common.network.HashUtil;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.ScreenInsuranceResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机碎屏获取赠送的保险
 */
public class ScreenInsuranceService extends BaseService {
	private static ScreenInsuranceService instance = null;

	public static ScreenInsuranceService getInstance() {
		if (instance == null) {
			instance = new ScreenInsuranceService();
		}
		return instance;
	}

	public long fetchScreenInsurance(String userId, String stamp, String data,
			HttpServiceListener<ScreenInsuranceResponse> listener) {
		Map<String, Object> params = new HashMap<String, Object>();
		if (!HashUtil.isEmpty(userId)) {
			params.put("userId", userId);
		}
		if (!HashUtil.isEmpty(stamp)) {
			params.put("stamp", stamp);
		}
		if (!HashUtil.isEmpty(data)) {
			params.put("data", data);
		}
		return requestPath("https://api.example/api/act/brokenscreen/fetch2.json",
				params, ScreenInsuranceResponse.class, listener, 1);
	}
}
