/*
 * Plain mutable bean of twelve string fields about a car: two ids, brand, series, model name,
 * first registration date, transmission, license number, image URL, exhaust volume, and city code
 * and name. Unlike ApplicantInfo, Biz and BizCov, it does not implement Serializable, so passing
 * it to Java serialization throws NotSerializableException.
 */
package com.netease.ntesci.model;

public class CarAdd {

	/**
	 * carId and localVehicleId are kept side by side, and nothing here links or checks one against
	 * the other.
	 */
	private String carId;
    private String localVehicleId;
    private String brand;
    private String serie;
    private String vehicleModelName;
    /**
     * Stored as an unparsed string, with no date format enforced.
     */
    private String firstRegisterDate;

    private String transmission;
    private String licenseNo;
    private String imgUrl;
    private String exhaustVolume;

    /**
     * City code and city name are set separately, and nothing here keeps the two in step.
     */
    private String cityCode;
    private String cityName;

	public String getCarId() {
		return carId;
	}
	public void setCarId(String carId) {
		this.carId = carId;
	}
	public String getLocalVehicleId() {
		return localVehicleId;
	}
	public void setLocalVehicleId(String localVehicleId) {
		this.localVehicleId = localVehicleId;
	}
	public String getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public String getSerie() {
		return serie;
	}
	public void setSerie(String serie) {
		this.serie = serie;
	}
	public String getVehicleModelName() {
		return vehicleModelName;
	}
	public void setVehicleModelName(String vehicleModelName) {
		this.vehicleModelName = vehicleModelName;
	}
	public String getFirstRegisterDate() {
		return firstRegisterDate;
	}
	public void setFirstRegisterDate(String firstRegisterDate) {
		this.firstRegisterDate = firstRegisterDate;
	}
	public String getTransmission() {
		return transmission;
	}
	public void setTransmission(String transmission) {
		this.transmission = transmission;
	}
	public String getLicenseNo() {
		return licenseNo;
	}
	public void setLicenseNo(String licenseNo) {
		this.licenseNo = licenseNo;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	public String getExhaustVolume() {
		return exhaustVolume;
	}
	public void setExhaustVolume(String exhaustVolume) {
		this.exhaustVolume = exhaustVolume;
	}
	public String getCityCode() {
		return cityCode;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

    
    
}
