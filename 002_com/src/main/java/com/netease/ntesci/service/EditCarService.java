/*
 * Edits a car by sending a caller-built parameter map to the same user cars path that
 * CarInfoService reads. The reply is delivered as EditCarResponse.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.EditCarResponse;

import java.util.HashMap;
import java.util.Map;

public class EditCarService extends BaseService {
	private static EditCarService instance = null;

	public static EditCarService getInstance() {
		if (instance == null) {
			instance = new EditCarService();
		}
		return instance;
	}

	/**
	 * The caller's params map is passed through as-is, so it must already hold every field to
	 * change. userId appears only in the path.
	 */
	public long editCar(String userId, Map<String, Object> params, HttpServiceListener<EditCarResponse> listener) {
		Map<String, Object> paramm = new HashMap<String, Object>();
		paramm.put("userid", "123");
		return requestPath("https://api.example/api/" + userId + "/cars.json", params, EditCarResponse.class,
				listener, 2, true);
	}

}
