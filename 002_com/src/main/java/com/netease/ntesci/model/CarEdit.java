/*
 * Plain mutable bean of eighteen string fields about a car. It covers the two ids, brand, series,
 * model name, registration date and city code that CarAdd also has, plus isDefault, engine and
 * frame numbers, fuel type, transmission, license number, exhaust volume, averageMile,
 * specialCarFlag, tel4s and tel4Garage. It has no image URL or city name, and like CarAdd it is
 * not Serializable. Each accessor simply stores or returns its field.
 */
package com.netease.ntesci.model;

public class CarEdit {
	private String carId;
    private String localVehicleId;
    private String brand;
    private String serie;
    /**
     * A string rather than a boolean, so readers compare its text, and no allowed values are
     * defined or checked here.
     */
    private String isDefault;
    private String firstRegisterDate;
    private String vehicleModelName;
    private String cityCode;

    /**
     * Engine and frame numbers are kept exactly as given, with no length or character check.
     */
    private String engineNo;
    private String vehicleFrameNo;
    private String fuelType;
    private String transmission;
    private String licenseNo;
    private String exhaustVolume;
    /**
     * Kept as a string like exhaustVolume, so any comparison or arithmetic on it needs parsing
     * first.
     */
    private String averageMile;
    /**
     * Another string flag whose accepted values are not defined in this class.
     */
    private String specialCarFlag;
    /**
     * tel4s and tel4Garage are stored as given, with no format check.
     */
    private String tel4s;
    private String tel4Garage;

	public String getAverageMile() {
		return averageMile;
	}
	public void setAverageMile(String averageMile) {
		this.averageMile = averageMile;
	}
	public String getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public String getCarId() {
		return carId;
	}
	public void setCarId(String carId) {
		this.carId = carId;
	}
	public String getCityCode() {
		return cityCode;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public String getVehicleModelName() {
		return vehicleModelName;
	}
	public void setVehicleModelName(String vehicleModelName) {
		this.vehicleModelName = vehicleModelName;
	}
	public String getEngineNo() {
		return engineNo;
	}
	public void setEngineNo(String engineNo) {
		this.engineNo = engineNo;
	}
	public String getExhaustVolume() {
		return exhaustVolume;
	}
	public void setExhaustVolume(String exhaustVolume) {
		this.exhaustVolume = exhaustVolume;
	}
	public String getFirstRegisterDate() {
		return firstRegisterDate;
	}
	public void setFirstRegisterDate(String firstRegisterDate) {
		this.firstRegisterDate = firstRegisterDate;
	}
	public String getFuelType() {
		return fuelType;
	}
	public void setFuelType(String fuelType) {
		this.fuelType = fuelType;
	}
	public String getIsDefault() {
		return isDefault;
	}
	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}
	public String getLicenseNo() {
		return licenseNo;
	}
	public void setLicenseNo(String licenseNo) {
		this.licenseNo = licenseNo;
	}
	public String getLocalVehicleId() {
		return localVehicleId;
	}
	public void setLocalVehicleId(String localVehicleId) {
		this.localVehicleId = localVehicleId;
	}
	public String getSerie() {
		return serie;
	}
	public void setSerie(String serie) {
		this.serie = serie;
	}
	public String getSpecialCarFlag() {
		return specialCarFlag;
	}
	public void setSpecialCarFlag(String specialCarFlag) {
		this.specialCarFlag = specialCarFlag;
	}
	public String getTel4s() {
		return tel4s;
	}
	public void setTel4s(String tel4s) {
		this.tel4s = tel4s;
	}
	public String getTel4Garage() {
		return tel4Garage;
	}
	public void setTel4Garage(String tel4Garage) {
		this.tel4Garage = tel4Garage;
	}
	public String getTransmission() {
		return transmission;
	}
	public void setTransmission(String transmission) {
		this.transmission = transmission;
	}
	public String getVehicleFrameNo() {
		return vehicleFrameNo;
	}
	public void setVehicleFrameNo(String vehicleFrameNo) {
		this.vehicleFrameNo = vehicleFrameNo;
	}
    
}
