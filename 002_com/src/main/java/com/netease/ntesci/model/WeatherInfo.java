/*
 * Maps Chinese weather status words to background drawables and carries one status with high and
 * low temperatures, whose getters substitute fallbacks when values are missing.
 */
package com.netease.ntesci.model;

import android.text.TextUtils;

import com.netease.ntesci.R;
import com.netease.ntesci.context.BaseApplication;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class WeatherInfo implements Serializable{

	public static final String STATUS_SUNSHINE = "晴";

	/**
	 * Fallback background id.
	 */
	public static final int DEFAULT_BG_RES_ID = R.drawable.weather_bg_default;

	/**
	 * Raw anonymous HashMap subclass filled by an instance initializer and open to changes by any
	 * caller; several statuses share one drawable, such as hail and thunder shower, and get
	 * returns null for an unlisted status.
	 */
	public static final Map<String, Integer> STATUS_MAP = new HashMap(){
		{
			put(STATUS_SUNSHINE, R.drawable.weather_bg_sunshine);
			put("多云", R.drawable.weather_bg_partly_cloudy);
			put("阴", R.drawable.weather_bg_cloudy);
			put("阵雨", R.drawable.weather_bg_light_shower);
			put("雷阵雨", R.drawable.weather_bg_thunder_shower);
			put("冰雹", R.drawable.weather_bg_thunder_shower);
			put("雨夹雪", R.drawable.weather_bg_light_shower);
			put("小雨", R.drawable.weather_bg_light_shower);
			put("中雨", R.drawable.weather_bg_shower);
			put("大雨", R.drawable.weather_bg_shower);
			put("暴雨", R.drawable.weather_bg_shower);
			put("大暴雨", R.drawable.weather_bg_shower);
			put("阵雪", R.drawable.weather_bg_snow);
			put("小雪", R.drawable.weather_bg_snow);
			put("中雪", R.drawable.weather_bg_heavy_snow);
			put("大雪", R.drawable.weather_bg_heavy_snow);
			put("暴雪", R.drawable.weather_bg_heavy_snow);
			put("雾", R.drawable.weather_bg_fog);
			put("冻雨", R.drawable.weather_bg_light_shower);
			put("沙尘暴", R.drawable.weather_bg_dust);
			put("浮尘", R.drawable.weather_bg_dust);
			put("扬沙", R.drawable.weather_bg_dust);
			put("霾", R.drawable.weather_bg_haze);
		}
	};

	private String status;
	private Integer highTemp;
	private Integer lowTemp;

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatus() {
		// A null or empty status is replaced by the localized error message and written back to
		// the field, so later calls return that message too; this needs the application instance
		// to exist.
		if (TextUtils.isEmpty(status)) {
			status = BaseApplication.getInstance().getString(R.string.weather_msg_error);
		}
		return status;
	}

	public void setHighTemp(Integer highTemp) {
		this.highTemp = highTemp;
	}

	public Integer getHighTemp() {
		// A missing value reads as 20, so after setHighTemp(null) this returns 20, the same as a
		// real reading of 20.
		return highTemp == null ? 20 : highTemp;
	}

	public void setLowTemp(Integer lowTemp) {
		this.lowTemp = lowTemp;
	}

	public Integer getLowTemp() {
		// A missing low temperature falls back to 12 in the same way.
		return lowTemp == null ? 12 : lowTemp;
	}
}
