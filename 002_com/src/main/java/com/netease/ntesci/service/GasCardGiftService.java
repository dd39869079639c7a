/*
 * Fetches one page of the insurance gifts offered with a gas card for a user, with the user id in
 * the path. The optional filters and previous selections are added only when they carry a value.
 */
package com.netease.ntesci.service;

import com.common.network.HashUtil;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.GasCardGiftResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 加油卡赠送的保险列表
 */
public class GasCardGiftService extends BaseService {
	private static GasCardGiftService instance = null;

	public static GasCardGiftService getInstance() {
		if (instance == null) {
			instance = new GasCardGiftService();
		}
		return instance;
	}

	public long fetchGiftList(int pageNo, int type, String userId,String lastPrctId,
																 String lastGiftId,
																 HttpServiceListener<GasCardGiftResponse> listener) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("pageNo", pageNo);
		// Passing -1 leaves type out of the request entirely. Any other value, including 0, is
		// sent as an Integer.
		if (-1 !=type){
			map.put("type", type);
		}

		// The previously chosen product and gift ids are sent as selectedPrctId and
		// selectedGiftId, and only when HashUtil reports them non-empty.
		if (!HashUtil.isEmpty(lastPrctId)) {
			map.put("selectedPrctId", lastPrctId);
		}
		if (!HashUtil.isEmpty(lastGiftId)) {
			map.put("selectedGiftId", lastGiftId);
		}

		String url = "https://api.example/api/" + userId + "/oil/giftList.json";

		return requestPath(url, map, GasCardGiftResponse.class, listener, 0);
	}
}
