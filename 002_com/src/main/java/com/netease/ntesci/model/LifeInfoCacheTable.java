/*
 * Row object that the afinal ORM reads and writes field by field. Besides the snapshot fields it
 * carries cityCode, which tags which city the cached row belongs to. getStatus is the only
 * accessor that adds logic: it supplies a fallback text.
 */
package com.netease.ntesci.model;

import android.text.TextUtils;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

import com.netease.ntesci.R;
import com.netease.ntesci.context.BaseApplication;

/**
 * Persisted as table "lifeinfotable", with lid marked by the @Id annotation. It stores a flattened
 * copy of LifeInfo, with weather reduced to highTemp, lowTemp and status.
 */
@Table(name = "lifeinfotable")
public class LifeInfoCacheTable {
	@Id(column = "lid")
	private int lid;
	private String cityCode;
	/**
	 * Same meaning as LifeInfo.currentTime: the value 1 marks night.
	 */
	private int currentTime;
	private String updateDate;
	private String pm25;
	private String alertType;
	private String alertLevel;
	private String control;
	private String washindex;
	private String bgImgUrl;
	/**
	 * The temperatures are boxed Integer, so a missing value stays null instead of becoming 0.
	 * Callers that unbox must check for null first.
	 */
	private Integer highTemp;
	private Integer lowTemp;
	private String status;
	private String airQuality;
	
	/**
	 * A null or empty status is replaced with the nowifi string and written back into the field,
	 * not just returned. Later reads see the same text. This needs BaseApplication.getInstance()
	 * to be available.
	 */
	public String getStatus() {
		if(TextUtils.isEmpty(status)){
			status = BaseApplication.getInstance().getString(R.string.nowifi);
		}
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public Integer getHighTemp() {
		return highTemp;
	}
	public void setHighTemp(Integer highTemp) {
		this.highTemp = highTemp;
	}
	public Integer getLowTemp() {
		return lowTemp;
	}
	public void setLowTemp(Integer lowTemp) {
		this.lowTemp = lowTemp;
	}
	public int getLid() {
		return lid;
	}
	public void setLid(int lid) {
		this.lid = lid;
	}
	public String getCityCode() {
		return cityCode;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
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
	public String getAirQuality() {
		return airQuality;
	}
	public void setAirQuality(String airQuality) {
		this.airQuality = airQuality;
	}
	
}
