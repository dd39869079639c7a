/*
 * Extends BaseResponse with an int Count and a carLicenseNo string.
 */
package com.netease.ntesci.service.response;

import org.codehaus.jackson.annotate.JsonProperty;

public class ViolationCountResponse extends BaseResponse {
    /**
     * Binds the JSON key "Count", with a capital C, to this field; being an int, it reads 0 when
     * that key is absent.
     */
    @JsonProperty("Count")
    private int Count;
    private String carLicenseNo;

    public int getCount() {
        return this.Count;
    }

    public void setCount(int count) {
        this.Count = count;
    }

    public String getCarLicenseNo() {
        return this.carLicenseNo;
    }

    public void setCarLicenseNo(String carLicenseNo) {
        this.carLicenseNo = carLicenseNo;
    }
}
