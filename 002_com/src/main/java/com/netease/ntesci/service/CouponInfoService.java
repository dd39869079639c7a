/*
 * Fetches one page of a user's coupons of a given type. The user id goes in the path, and pageNo
 * and type go in as Integer parameters. Each call logs the page and type on the error channel
 * before the request.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.CouponInfoResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 获取优惠券列表的service
 */
public class CouponInfoService extends BaseService {
	private static CouponInfoService instance = null;

	public static CouponInfoService getInstance() {
		if (instance == null) {
			instance = new CouponInfoService();
		}
		return instance;
	}

	public long fetchCoupons(String userid, int pageNo, int type, HttpServiceListener<CouponInfoResponse> listener) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pageNo", pageNo);
		params.put("type", type);
		LogHelper.logError("CouponInfoService", "pageNo" + pageNo + ";type" + type);
		// The last requestPath argument is false here, while the car add, brand, delete and edit
		// services pass true.
		return requestPath("https://api.example/api/" + userid + "/coupons.json", params, CouponInfoResponse.class,
				listener, 0, false);
	}

}
