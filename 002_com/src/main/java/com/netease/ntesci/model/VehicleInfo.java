/*
 * Serializable bean describing one insured vehicle: series, displacement, brand, model,
 * registration date, frame and engine numbers, fuel, seats, image path, plate and a display flag.
 * Getters and setters store and return values unchanged, with no parsing or validation, and the
 * two int fields read 0 when never set.
 */
package com.netease.ntesci.model;

import java.io.Serializable;

public class VehicleInfo implements Serializable{
	/**
	 * An explicit version id means adding fields keeps earlier serialized objects readable, while
	 * removing or retyping fields can still break them.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 车系
	 */
	private String serie;
	/**
	 * 排量
	 */
	private String exhaustVolume;
	/**
	 * 车辆保单生效的城市名称
	 */
	private String cityName;
	/**
	 * 汽车品牌名称
	 */
	private String brandName;
	/**
	 * 车系
	 */
	private String familyNmae;
	/**
	 * 发动机排量
	 */
	private String engineDesc;
	/**
	 * 车型名称
	 */
	private String vehicleModelName;
	/**
	 * 初始注册日期
	 */
	private String firstRegisterDate;
	/**
	 * 车架号
	 */
	private String frameNo;
	/**
	 * 发动机号
	 */
	private String engineNo;
	/**
	 * 燃料类型
	 */
	private String fuelType;
	/**
	 * 座位数
	 */
	private int seats;
	/**
	 * 车图片路径
	 */
	private String carImgUrl;
	/**
	 * 车牌号
	 */
	private String carLicenseNo;
	/**
	 * 是否显示车辆信息
	 */
	private int showVehicleInfo;

	public String getSerie() {
		return serie;
	}
	public void setSerie(String serie) {
		this.serie = serie;
	}
	public String getExhaustVolume() {
		return exhaustVolume;
	}
	public void setExhaustVolume(String exhaustVolume) {
		this.exhaustVolume = exhaustVolume;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public String getCityName() {
		return cityName;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	public String getBrandName() {
		return brandName;
	}
	/**
	 * The accessors follow the field's spelling, so bean-style mapping sees a property named
	 * familyNmae; renaming either side changes that property name.
	 */
	public void setFamilyNmae(String familyNmae) {
		this.familyNmae = familyNmae;
	}
	public String getFamilyNmae() {
		return familyNmae;
	}
	public void setEngineDesc(String engineDesc) {
		this.engineDesc = engineDesc;
	}
	public String getEngineDesc() {
		return engineDesc;
	}
	public void setVehicleModelName(String vehicleModelName) {
		this.vehicleModelName = vehicleModelName;
	}
	public String getVehicleModelName() {
		return vehicleModelName;
	}
	/**
	 * The date is kept as text in whatever format the caller supplied.
	 */
	public void setFirstRegisterDate(String firstRegisterDate) {
		this.firstRegisterDate = firstRegisterDate;
	}
	public String getFirstRegisterDate() {
		return firstRegisterDate;
	}
	public void setFrameNo(String frameNo) {
		this.frameNo = frameNo;
	}
	public String getFrameNo() {
		return frameNo;
	}
	public void setEngineNo(String engineNo) {
		this.engineNo = engineNo;
	}
	public String getEngineNo() {
		return engineNo;
	}
	public void setFuelType(String fuelType) {
		this.fuelType = fuelType;
	}
	public String getFuelType() {
		return fuelType;
	}
	/**
	 * There is no range check, so 0 means either unset or an explicit zero.
	 */
	public void setSeats(int seats) {
		this.seats = seats;
	}
	public int getSeats() {
		return seats;
	}
	public void setCarImgUrl(String carImgUrl) {
		this.carImgUrl = carImgUrl;
	}
	public String getCarImgUrl() {
		return carImgUrl;
	}
	public String getCarLicenseNo() {
		return carLicenseNo;
	}
	/**
	 * Stored apart from Policy's own plate field; nothing here keeps the two in step.
	 */
	public void setCarLicenseNo(String carLicenseNo) {
		this.carLicenseNo = carLicenseNo;
	}
	public int getShowVehicleInfo() {
		return showVehicleInfo;
	}
	/**
	 * The flag is an int with no range check; any value is accepted, and it reads 0 when never
	 * set.
	 */
	public void setShowVehicleInfo(int showVehicleInfo) {
		this.showVehicleInfo = showVehicleInfo;
	}
	
}
