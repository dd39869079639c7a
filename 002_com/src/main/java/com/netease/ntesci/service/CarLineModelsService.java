/*
 * Singleton service that asks for the model list of one car brand and hands the parsed
 * CarModelsResponse to the caller's listener.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.util.LogHelper;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.http.HttpUrl;
import com.netease.ntesci.service.response.CarModelsResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 获取汽车型号列表的service
 */
public class CarLineModelsService extends BaseService {
	private static CarLineModelsService instance = null;

	/**
	 * Created lazily on the first call. The null check is not synchronized, so a single instance
	 * is certain only for single-threaded callers.
	 */
	public static CarLineModelsService getInstance() {
		if (instance == null) {
			instance = new CarLineModelsService();
		}
		return instance;
	}

	/**
	 * The same URL is logged and then requested, so the log shows exactly what was fetched.
	 */
	public long fetchCarModels(String brandId, HttpServiceListener<CarModelsResponse> listener) {
		// The map stays empty: brandId reaches the server only through the path that HttpUrl
		// builds.
		Map<String, Object> params = new HashMap<String, Object>();
		LogHelper.logDebug("carmodel", "https://api.example/api/"+HttpUrl.getCarModelExtendUrl(brandId));
		return requestPath("https://api.example/api/" + HttpUrl.getCarModelExtendUrl(brandId), params,
				CarModelsResponse.class, listener, 0);
	}

}
