/*
 * Fetches how many valid coupons a user holds. The user id sits in the path and the parameter map
 * is empty, so the URL alone defines the request. The result arrives as CouponNumResponse.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.CouponNumResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 获取优惠券数量的service
 */
public class CouponNumService extends BaseService {
	private static CouponNumService instance = null;

	public static CouponNumService getInstance() {
		if (instance == null) {
			instance = new CouponNumService();
		}
		return instance;
	}

	public long fetchCouponCount(String userid, HttpServiceListener<CouponNumResponse> listener) {
		Map<String, Object> params = new HashMap<String, Object>();
		return requestPath("https://api.example/api/" + userid + "/couponValidCount.json", params,
				CouponNumResponse.class, listener, 0);
	}

}
