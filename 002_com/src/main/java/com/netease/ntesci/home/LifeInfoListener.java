/*
 * Handles a weather reply for one city code. A result code of 100 saves the data to the cache and
 * records the update time that loadWeather compares against. Any other reply, or none, falls back
 * to the first cached entry. The result, possibly null, then goes to HomeFragment.displayWeather,
 * which ignores null.
 */
package com.netease.ntesci.home;

import android.widget.Toast;

import com.common.util.StringUtils;
import com.net.http.HttpError;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.cache.LifeInfoCache;
import com.netease.ntesci.model.LifeInfo;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.LifeInfoResponse;

import java.util.List;

class LifeInfoListener implements BaseService.HttpServiceListener {
	final HomeFragment fragment;
	final LifeInfoCache lifeInfoCache;
	final String cityCode;

	LifeInfoListener(HomeFragment fragment,
			LifeInfoCache lifeInfoCache, String cityCode) {
		this.fragment = fragment;
		this.lifeInfoCache = lifeInfoCache;
		this.cityCode = cityCode;
	}

	@Override
	public void onComplete(Object o, HttpError error) {
		LifeInfoResponse lifeInfoResponse = (LifeInfoResponse) o;
		handleResponse(lifeInfoResponse, error);
	}

	public void handleResponse(LifeInfoResponse lifeInfoResponse,
			HttpError httpError) {
		// Error code 1 shows a short toast, and handling then continues with the cache.
		if ((httpError != null) && (httpError.getCode() == 1)) {
			Toast.makeText(fragment.getActivity(), "当前网络不可用，请检查你的网络配置", Toast.LENGTH_SHORT).show();
		}

		LifeInfo lifeInfo = null;
		if ((lifeInfoResponse != null)
				&& (lifeInfoResponse.getResultCode() == 100)) {
			lifeInfo = lifeInfoResponse.getResults();
			lifeInfoCache.saveLifeInfo(lifeInfo, cityCode);
			AppPreferences.getInstance2().setLifeUpdateTime(cityCode,
					System.currentTimeMillis());
		} else {
			StringUtils.printLog(lifeInfoResponse != null ? "获取天气信息错误"
					+ lifeInfoResponse.getErrorMsg() : "获取天气信息错误");
			List<LifeInfo> lifeInfos = lifeInfoCache.loadLifeInfos(cityCode);
			// An empty cache leaves lifeInfo null, so the screen stays unchanged.
			if (lifeInfos.size() > 0) {
				lifeInfo = lifeInfos.get(0);
			}
		}
		HomeFragment.displayWeather(fragment, lifeInfo);
	}
}
