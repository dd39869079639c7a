/*
 * Holds one vehicle record as a serializable bean that the afinal SQLite annotations map to the
 * table "vehicle", with vid as the key column. Every instance field except vid is a String that is
 * set and read through plain accessors, so numbers, dates and flags go in and come out as text
 * with no parsing or checks. Only getBrand, getSerie and getVehicleModelName turn null into an
 * empty string. Every other getter can return null.
 */
package com.netease.ntesci.model;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

import java.io.Serializable;

@Table(name="vehicle")
public class CarInfo implements Serializable{
	/**
	 * 车辆信息
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The table key is vid, not this field, so two instances with the same carId are still
	 * separate rows to the ORM.
	 */
	private String carId;
	private String cityCode;
	private String cityName;
	private String licenseNo;
	private String brand;
	private String serie;
	private String vehicleModelName;
	private String color;
	private String localVehicleId;
	private String exhaustVolume;
	private String transmission;
	/**
	 * Dates here and in specialCarDate, runCardCertificateDate and ownerBirth are free text with
	 * no format enforced, so any comparison or parsing has to happen in the caller.
	 */
	private String firstRegisterDate;
	private String vehicleFrameNo;
	private String engineNo;
	private String specialCarFlag;
	private String specialCarDate;
	private String fuelType;
	private String averageMile;
	private String runCardCertificateDate;
	private String usageType;
	private String ownerBirth;
	private String ownerIdType;
	private String ownerIdNo;
	private String ownerMobile;
	private String ownerEmail;
	/**
	 * Order is kept as text, so if it is compared as a string, "10" sorts before "9". Convert it
	 * to a number before sorting.
	 */
	private String displayOrder;
	/**
	 * Kept as a String rather than a boolean. Whatever value marks the default car is decided by
	 * the caller, and no conversion happens here.
	 */
	private String isDefault;
	private String tel4s;
	private String tel4Garage;
	private String reportTel;
	/**
	 * Raw text as received. Nothing here parses it or keeps it in step with the other fields.
	 */
	private String currentInsureInfo;
	
	private String whiteImgUrl;
	private String colorImgUrl;
    /**
     * A timestamp stored as a plain String, with no ordering or format applied by this class.
     */
    private String latestUpdateTime;
	
	/**
	 * vid is the primary-key column "vid". As an int it reads 0 on a fresh instance until setVid
	 * is called or a loaded row fills it.
	 */
	@Id(column="vid")
	private int vid;


	private String userid;
	/**
	 * A String flag, not a boolean, so callers compare its text themselves.
	 */
	private String incompleteVehicle;
	public void setCarId(String carId){
		this.carId = carId;
	}
	public String getCarId(){
		return this.carId;
	}
		
	public void setCityCode(String cityCode){
		this.cityCode = cityCode;
	}
	public String getCityCode(){
		return this.cityCode;
	}
	
	public void setCityName(String cityName){
		this.cityName = cityName;
	}
	public String getCityName(){
		return this.cityName;
	}
	
	public void setLicenseNo(String licenseNo){
		this.licenseNo = licenseNo;
	}
	public String getLicenseNo(){
		return this.licenseNo;
	}
	
	public void setBrand(String brand){
		this.brand = brand;
	}
	/**
	 * Null becomes "", so joining getBrand() + getSerie() for a record with no brand but serie "X"
	 * yields "X" rather than "nullX".
	 */
	public String getBrand(){
		return this.brand == null ? "" : this.brand;
	}
	
	public void setSerie(String serie){
		this.serie = serie;
	}
	/**
	 * Same null-to-empty rule as getBrand, so it is safe to concatenate with the brand and model
	 * name.
	 */
	public String getSerie(){
		return this.serie ==null ? "" : this.serie;
	}
	
	public void setVehicleModelName(String vehicleModelName){
		this.vehicleModelName = vehicleModelName;
	}
	/**
	 * Third of the three getters that never return null. Together they can build a display name
	 * without null checks.
	 */
	public String getVehicleModelName(){
		return this.vehicleModelName == null ? "" : this.vehicleModelName;
	}
	
	public void setColor(String color){
		this.color = color;
	}
	/**
	 * Unlike brand, serie and model name, this and the remaining getters return null when the
	 * field was never set.
	 */
	public String getColor(){
		return this.color;
	}
	
	public void setExhaustVolume(String exhaustVolume){
		this.exhaustVolume = exhaustVolume;
	}
	public String getExhaustVolume(){
		return this.exhaustVolume;
	}
	
	public void setTransmission(String transmission){
		this.transmission = transmission;
	}
	public String getTransmission(){
		return this.transmission;
	}
	
	public void setLocalVehicleId(String localVehicleId){
		this.localVehicleId = localVehicleId;
	}
	public String getLocalVehicleId(){
		return this.localVehicleId;
	}
	
	public void setFirstRegisterDate(String firstRegisterDate){
		this.firstRegisterDate = firstRegisterDate;
	}
	public String getFirstRegisterDate(){
		return this.firstRegisterDate;
	}
	
	public void setVehicleFrameNo(String vehicleFrameNo){
		this.vehicleFrameNo = vehicleFrameNo;
	}
	public String getVehicleFrameNo(){
		return this.vehicleFrameNo;
	}
	
	public void setEngineNo(String engineNo){
		this.engineNo = engineNo;
	}
	public String getEngineNo(){
		return this.engineNo;
	}
	
	public void setSpecialCarFlag(String specialCarFlag){
		this.specialCarFlag = specialCarFlag;
	}
	public String getSpecialCarFlag(){
		return this.specialCarFlag;
	}
	
	public void setSpecialCarDate(String specialCarDate){
		this.specialCarDate = specialCarDate;
	}
	public String getSpecialCarDate(){
		return this.specialCarDate;
	}
	
	public void setFuelType(String fuelType){
		this.fuelType = fuelType;
	}
	public String getFuelType(){
		return this.fuelType;
	}
	
	public void setAverageMile(String averageMile){
		this.averageMile = averageMile;
	}
	public String getAverageMile(){
		return this.averageMile;
	}
	
	public void setRunCardCertificateDate(String runCardCertificateDate){
		this.runCardCertificateDate = runCardCertificateDate;
	}
	public String getRunCardCertificateDate(){
		return this.runCardCertificateDate;
	}
	
	public void setUsageType(String usageType){
		this.usageType = usageType;
	}
	public String getUsageType(){
		return this.usageType;
	}
	
	public void setOwnerBirth(String ownerBirth){
		this.ownerBirth = ownerBirth;
	}
	public String getOwnerBirth(){
		return this.ownerBirth;
	}
	
	public void setOwnerIdType(String ownerIdType){
		this.ownerIdType = ownerIdType;
	}
	public String getOwnerIdType(){
		return this.ownerIdType;
	}
	
	public void setOwnerIdNo(String ownerIdNo){
		this.ownerIdNo = ownerIdNo;
	}
	public String getOwnerIdNo(){
		return this.ownerIdNo;
	}
	
	public void setOwnerMobile(String ownerMobile){
		this.ownerMobile = ownerMobile;
	}
	public String getOwnerMobile(){
		return this.ownerMobile;
	}
	
	public void setOwnerEmail(String ownerEmail){
		this.ownerEmail = ownerEmail;
	}
	public String getOwnerEmail(){
		return this.ownerEmail;
	}
	
	public void setDisplayOrder(String displayOrder){
		this.displayOrder = displayOrder;
	}
	
	public String getDisplayOrder(){
		return this.displayOrder;
	}
	
	public void setIsDefault(String isDefault){
		this.isDefault = isDefault;
	}
	public String getIsDefault(){
		return this.isDefault;
	}
	
	public void setTel4s(String tel4s){
		this.tel4s = tel4s;
	}
	public String getTel4s(){
		return this.tel4s;
	}
	
	public void setTel4Garage(String tel4Garage){
		this.tel4Garage = tel4Garage;
	}
	public String getTel4Garage(){
		return this.tel4Garage;
	}
	
	public void setReportTel(String reportTel){
		this.reportTel = reportTel;
	}
	public String getReportTel(){
		return this.reportTel;
	}
	
	public String getWhiteImgUrl() {
		return whiteImgUrl;
	}
	public void setWhiteImgUrl(String whiteImgUrl) {
		this.whiteImgUrl = whiteImgUrl;
	}
	public String getColorImgUrl() {
		return colorImgUrl;
	}
	public void setColorImgUrl(String colorImgUrl) {
		this.colorImgUrl = colorImgUrl;
	}
	public String getLatestUpdateTime() {
		return latestUpdateTime;
	}
	public void setLatestUpdateTime(String latestUpdateTime) {
		this.latestUpdateTime = latestUpdateTime;
	}
	/**
	 * Returns 0 until a value is assigned, so a 0 here means the record has no key yet.
	 */
	public int getVid() {
		return vid;
	}
	public void setVid(int vid) {
		this.vid = vid;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	/**
	 * Returned exactly as stored, null included.
	 */
	public String getCurrentInsureInfo() {
		return currentInsureInfo;
	}
	public void setCurrentInsureInfo(String currentInsureInfo) {
		this.currentInsureInfo = currentInsureInfo;
	}
	
	public String getIncompleteVehicle() {
		return incompleteVehicle;
	}
	public void setIncompleteVehicle(String incompleteVehicle) {
		this.incompleteVehicle = incompleteVehicle;
	}
	
	

}
