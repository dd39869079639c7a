/*
 * Serializable bean for one car: its licence number, image URL and two further string fields,
 * hasFrameAndEngineNum and defaultCar, read and written only through plain getters and setters.
 */
package com.netease.ntesci.model;

import java.io.Serializable;

public class ViolationCarInfo implements Serializable{

    private String carLicenseNo;
    /**
     * Held as a String rather than a boolean, so callers compare text values; no parsing happens
     * here.
     */
    private String hasFrameAndEngineNum;
    private String carImgUrl ;
    private String defaultCar;
    public String getHasFrameAndEngineNum() {
        return hasFrameAndEngineNum;
    }
    public void setHasFrameAndEngineNum(String hasFrameAndEngineNum) {
        this.hasFrameAndEngineNum = hasFrameAndEngineNum;
    }
    public String getCarLicenseNo() {
        return carLicenseNo;
    }
    public void setCarLicenseNo(String carLicenseNo) {
        this.carLicenseNo = carLicenseNo;
    }
    public String getCarImgUrl() {
        return carImgUrl;
    }
    public void setCarImgUrl(String carImgUrl) {
        this.carImgUrl = carImgUrl;
    }
    public String getDefaultCar() {
        return defaultCar;
    }
    public void setDefaultCar(String defaultCar) {
        this.defaultCar = defaultCar;
    }
}
