/*
 * Serializable bean for a car on the insurance page: its id, plate number, brand, serie and colour
 * picture. It also holds the list of insurers that can cover the car, with their discounts.
 */
package com.netease.ntesci.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Car of the insurance page with the insurers available for it. */
public class InsuranceCarInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String carId;
    private String licenseNo;
    private String brand;
    private String serie;
    private String colorImgUrl;
    /**
     * incompleteVehicle is text, not a boolean, and its values are not checked here.
     */
    private String incompleteVehicle;

    public String getCarId() { return carId; }
    public void setCarId(String carId) { this.carId = carId; }
    public String getLicenseNo() { return licenseNo; }
    public void setLicenseNo(String licenseNo) { this.licenseNo = licenseNo; }
    public String getBrand() { return brand; }
    public void setBrand(String brand) { this.brand = brand; }
    public String getSerie() { return serie; }
    public void setSerie(String serie) { this.serie = serie; }
    public String getColorImgUrl() { return colorImgUrl; }
    public void setColorImgUrl(String colorImgUrl) { this.colorImgUrl = colorImgUrl; }
    public String getIncompleteVehicle() { return incompleteVehicle; }
    public void setIncompleteVehicle(String incompleteVehicle) { this.incompleteVehicle = incompleteVehicle; }
    /**
     * The list starts empty rather than null, so it can be iterated before any data arrives.
     * setAvailableMerchantList can still replace it with null.
     */
    private List<CarMerchantInfo> availableMerchantList = new ArrayList<CarMerchantInfo>();
    public List<CarMerchantInfo> getAvailableMerchantList() { return availableMerchantList; }
    public void setAvailableMerchantList(List<CarMerchantInfo> availableMerchantList) { this.availableMerchantList = availableMerchantList; }
}
