/*
 * Asks a fixed endpoint, whose query string names the Android platform, whether a newer app
 * version exists. It passes null instead of a parameter map, and the answer arrives as
 * CheckVersionResponse.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.CheckVersionResponse;

/**
 * 检查版本更新
 */
public class CheckVersionService extends BaseService {
	/**
	 * Created eagerly when the class loads, so getInstance needs no null check.
	 */
	private static CheckVersionService instance = new CheckVersionService();

	public static CheckVersionService getInstance() {
		return instance;
	}

	public long checkVersion(HttpServiceListener<CheckVersionResponse> listener) {
		return requestPath("https://api.example/m/downfile_checkVersion.html?plat=android", null, CheckVersionResponse.class, listener, 0);
	}
}
