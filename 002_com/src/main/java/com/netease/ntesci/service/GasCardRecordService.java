/*
 * Fetches one page of a user's gas card orders filtered by status. The user id goes in the path,
 * and orderStatus and pageNo are always sent as Integer parameters, whatever their values. The
 * result arrives as GasCardRecordResponse.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.GasCardRecordResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取加油卡订单列表
 */
public class GasCardRecordService extends BaseService {
	private static GasCardRecordService instance = null;

	public static GasCardRecordService getInstance() {
		if (instance == null) {
			instance = new GasCardRecordService();
		}
		return instance;
	}

	public long fetchGasCardRecords(String userId, int orderStatus, int pageNo,
			HttpServiceListener<GasCardRecordResponse> listener) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("orderStatus", orderStatus);
		map.put("pageNo", pageNo);

		String url = "https://api.example/api/" + userId + "/oil/orderList.json";

		return requestPath(url, map, GasCardRecordResponse.class, listener, 0);
	}
}
