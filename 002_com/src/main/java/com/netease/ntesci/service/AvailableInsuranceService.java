/*
 * Requests the insurance offers that a user can use and sends the user id and the stored city code
 * as parameters. If the user id is empty or null, the code replaces it with the id saved in
 * preferences. It also writes that id into the shared login info before the request goes out, so
 * later readers of that login info see the same id.
 */
package com.netease.ntesci.service;

import android.text.TextUtils;

import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.http.HttpUrl;
import com.netease.ntesci.service.response.AvailableInsuranceServiceResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取用户可使用的保险优惠列表
 */
public class AvailableInsuranceService extends BaseService {
	/**
	 * Created eagerly when the class loads, and handed out as the only instance through
	 * getInstance.
	 */
	private static AvailableInsuranceService instance = new AvailableInsuranceService();

	public static AvailableInsuranceService getInstance() {
		return instance;
	}

	/**
	 * Returns the long that requestPath yields, and the parsed AvailableInsuranceServiceResponse
	 * reaches the listener. The same user id feeds both the URL builder and the "userId"
	 * parameter.
	 */
	public long fetchAvailableInsurance(String userId, HttpServiceListener<AvailableInsuranceServiceResponse> listener) {
		if (TextUtils.isEmpty(userId)) {
			userId = AppPreferences.getInstance2().getUserId();
			LoginInfo.getInstance().setUserid(userId);
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", userId);
		params.put("cityCode", AppPreferences.getInstance2().getCityCode());
		return requestPath(HttpUrl.getAvailableInsuranceService(userId), params, AvailableInsuranceServiceResponse.class, listener, 0);
	}
}
