/*
 * Holds a city's weather and daily-life snapshot and turns its text fields into drawable resource
 * ids. The weather icon comes from the shared WeatherInfo object's status and the time-of-day
 * flag. The alert icon comes from a two-level lookup on alertLevel and alertType.
 * getWeatherIconResId can rewrite the status stored in the WeatherInfo it holds.
 */
package com.netease.ntesci.model;

import android.text.TextUtils;

import com.netease.ntesci.R;
import com.netease.ntesci.context.BaseApplication;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class LifeInfo implements Serializable{
	/**
	 * The outer key is the alert level, "1" to "4". The inner key is an alert-type name and the
	 * value is its drawable. Level "1" lists 3 types, level "2" lists 5, and levels "3" and "4"
	 * list 6 each. Both levels are built with anonymous HashMap subclasses filled in instance
	 * initializers.
	 */
	private static final Map<String, HashMap<String, Integer>> ALETER_MAP = new HashMap<String, HashMap<String, Integer>>(){
		{
			put("1", new HashMap<String, Integer>(){
				{
					put("雷电", R.drawable.life_icon_alert_11);
					put("大风", R.drawable.life_icon_alert_12);
					put("台风", R.drawable.life_icon_alert_13);
				}});
			put("2", new HashMap<String, Integer>(){
				{
					put("雷电", R.drawable.life_icon_alert_21);
					put("大风", R.drawable.life_icon_alert_22);
					put("台风", R.drawable.life_icon_alert_23);
					put("大雾", R.drawable.life_icon_alert_24);
					put("结冰", R.drawable.life_icon_alert_25);
					}});
			put("3", new HashMap<String, Integer>(){
				{
					put("雷电", R.drawable.life_icon_alert_31);
					put("大风", R.drawable.life_icon_alert_32);
					put("台风", R.drawable.life_icon_alert_33);
					put("大雾", R.drawable.life_icon_alert_34);
					put("冰雹", R.drawable.life_icon_alert_35);
					put("结冰", R.drawable.life_icon_alert_36);
				}});
			put("4", new HashMap<String, Integer>(){
				{
					put("雷电", R.drawable.life_icon_alert_41);
					put("大风", R.drawable.life_icon_alert_42);
					put("台风", R.drawable.life_icon_alert_43);
					put("大雾", R.drawable.life_icon_alert_44);
					put("冰雹", R.drawable.life_icon_alert_45);
					put("结冰", R.drawable.life_icon_alert_46);
				}});
		}};
	//晚上currentTime=1
	private WeatherInfo weather;
	/**
	 * When this is 1, getWeatherIconResId skips the sunny icon even if the status ends with the
	 * sunny character.
	 */
	private int currentTime;
	private String updateDate;
	private String pm25;
	private String alertType;
	private String alertLevel;
	private String control;
	private String washindex;
	private String bgImgUrl;
	private String airQuality;
	
	/**
	 * weather must be non-null because it is dereferenced straight away. An empty status is first
	 * replaced with the nowifi text. A status ending in the sunny character gives the sunny icon
	 * unless it is night. Otherwise the status is looked up in WeatherInfo.STATUS_MAP. An unknown
	 * status is overwritten with the nowifi text and gets the failed icon.
	 */
	public int getWeatherIconResId(){
		if(TextUtils.isEmpty(weather.getStatus())){
			weather.setStatus(BaseApplication.getInstance().getString(R.string.nowifi));
		}
		int resid = 0;
		// At night (currentTime 1) a status ending in the sunny character falls through to the
		// STATUS_MAP lookup.
		if(weather.getStatus().endsWith("晴")&&currentTime != 1){
			resid = R.drawable.life_weathericon_sunny;
		}else if(WeatherInfo.STATUS_MAP.containsKey(weather.getStatus())){
			resid = WeatherInfo.STATUS_MAP.get(weather.getStatus());
		}else{
			// The WeatherInfo is mutated in place, so later calls to getStatus on it return the
			// nowifi text, not the unrecognised value.
			weather.setStatus(BaseApplication.getInstance().getString(R.string.nowifi));
			resid = R.drawable.life_weathericon_failed;
		}
		return resid;
	}
	
	/**
	 * Returns 0 when the level is absent or null, since HashMap.get(null) finds nothing here. It
	 * also returns 0 when the type is not listed under that level. For example, level "1" with a
	 * type that appears only under levels "2" to "4" gives 0.
	 */
	public int getAlertIconResId(){
		int resid = 0;
		if(null != ALETER_MAP.get(alertLevel) && null != ALETER_MAP.get(alertLevel).get(alertType)){
			resid = ALETER_MAP.get(alertLevel).get(alertType); 
		}
		return resid;
	}

	public int getCurrentTime() {
		return currentTime;
	}
	public void setCurrentTime(int currentTime) {
		this.currentTime = currentTime;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}
	public void setPm25(String pm25) {
		this.pm25 = pm25;
	}

	public String getPm25() {
		return pm25;
	}

	public void setAlertType(String alertType) {
		this.alertType = alertType;
	}

	public String getAlertType() {
		return alertType;
	}

	public void setAlertLevel(String alertLevel) {
		this.alertLevel = alertLevel;
	}

	public String getAlertLevel() {
		return alertLevel;
	}

	public void setControl(String control) {
		this.control = control;
	}

	public String getControl() {
		return control;
	}

	public void setWashindex(String washindex) {
		this.washindex = washindex;
	}

	public String getWashindex() {
		return washindex;
	}
	
	public String getBgImgUrl(){
		return bgImgUrl;
	}
	
	public void setBgImgUrl(String bgImgUrl){
		this.bgImgUrl = bgImgUrl;
	}

	public void setWeather(WeatherInfo weather) {
		this.weather = weather;
	}

	public WeatherInfo getWeather() {
		return weather;
	}

	public String getAirQuality() {
		return airQuality;
	}

	public void setAirQuality(String airQuality) {
		this.airQuality = airQuality;
	}	
}
