/*
 * Extends BaseResponse with carLicenseNo, vehicleUrl and one Violation in detail. The getters
 * return the stored references, so a caller that edits the returned Violation changes this
 * response's object too.
 */
package com.netease.ntesci.service.response;

import com.netease.ntesci.model.Violation;

public class ViolationDetailResponse extends BaseResponse {
    private String carLicenseNo;
    private Violation detail;
    private String vehicleUrl;

    public String getCarLicenseNo() {
        return this.carLicenseNo;
    }

    public void setCarLicenseNo(String carLicenseNo) {
        this.carLicenseNo = carLicenseNo;
    }

    public String getVehicleUrl() {
        return this.vehicleUrl;
    }

    public void setVehicleUrl(String vehicleUrl) {
        this.vehicleUrl = vehicleUrl;
    }

    public Violation getDetail() {
        return this.detail;
    }

    public void setDetail(Violation detail) {
        this.detail = detail;
    }
}
