/*
 * Plain data holder that extends BaseResponse with eighteen string fields, each behind a getter
 * and setter that only store and return the value. No method checks format or null, so every field
 * reads null until its setter runs, and callers must handle that. Nine names, the five
 * brokenScreen fields plus lipeiUrl, tiaokuanUrl, zengxianPic and zengxianPicUrl, also appear in
 * ScreenInsuranceResponse. This class does not extend that one, so a field added to or changed in
 * one class does not carry over to the other.
 */
package com.netease.ntesci.service.response;

public class ScreenInsuranceCheckResponse extends BaseResponse {
    /**
     * actHeadPic and actTips are independent strings, and nothing here ties one to the other.
     */
    private String actHeadPic;
    private String actTips;
    private String brokenScreenDesc;
    /**
     * A single String despite the plural name; nothing here splits it into parts.
     */
    private String brokenScreenHeadPics;
    private String brokenScreenResult;
    private String brokenScreenStatus;
    private String brokenScreenTips;
    /**
     * buyDate is kept as raw text with no parsing or date check, so any format a setter receives
     * comes back unchanged.
     */
    private String buyDate;
    /**
     * bxUrl, lipeiUrl and tiaokuanUrl are plain strings, not URL objects, so nothing checks that
     * they are well formed when set.
     */
    private String bxUrl;
    /**
     * idNo, mobile and name are stored exactly as given, with no masking or validation, so the
     * getters return whatever was set.
     */
    private String idNo;
    private String lipeiUrl;
    private String mobile;
    private String name;
    /**
     * status is separate from brokenScreenStatus, so setting one leaves the other untouched.
     */
    private String status;
    private String tiaokuanUrl;
    /**
     * toastNotify comes back exactly as set, and stays null if its setter was never called.
     */
    private String toastNotify;
    private String zengxianPic;
    private String zengxianPicUrl;

    public String getBxUrl() {
        return this.bxUrl;
    }

    public void setBxUrl(String bxUrl) {
        this.bxUrl = bxUrl;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNo() {
        return this.idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBuyDate() {
        return this.buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public String getToastNotify() {
        return this.toastNotify;
    }

    public void setToastNotify(String toastNotify) {
        this.toastNotify = toastNotify;
    }

    public String getActHeadPic() {
        return this.actHeadPic;
    }

    public void setActHeadPic(String actHeadPic) {
        this.actHeadPic = actHeadPic;
    }

    public String getActTips() {
        return this.actTips;
    }

    public void setActTips(String actTips) {
        this.actTips = actTips;
    }

    public String getTiaokuanUrl() {
        return this.tiaokuanUrl;
    }

    public void setTiaokuanUrl(String tiaokuanUrl) {
        this.tiaokuanUrl = tiaokuanUrl;
    }

    public String getLipeiUrl() {
        return this.lipeiUrl;
    }

    public void setLipeiUrl(String lipeiUrl) {
        this.lipeiUrl = lipeiUrl;
    }

    public String getBrokenScreenHeadPics() {
        return this.brokenScreenHeadPics;
    }

    public void setBrokenScreenHeadPics(String brokenScreenHeadPics) {
        this.brokenScreenHeadPics = brokenScreenHeadPics;
    }

    public String getBrokenScreenStatus() {
        return this.brokenScreenStatus;
    }

    public void setBrokenScreenStatus(String brokenScreenStatus) {
        this.brokenScreenStatus = brokenScreenStatus;
    }

    public String getBrokenScreenTips() {
        return this.brokenScreenTips;
    }

    public void setBrokenScreenTips(String brokenScreenTips) {
        this.brokenScreenTips = brokenScreenTips;
    }

    public String getBrokenScreenDesc() {
        return this.brokenScreenDesc;
    }

    public void setBrokenScreenDesc(String brokenScreenDesc) {
        this.brokenScreenDesc = brokenScreenDesc;
    }

    public String getZengxianPic() {
        return this.zengxianPic;
    }

    public void setZengxianPic(String zengxianPic) {
        this.zengxianPic = zengxianPic;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBrokenScreenResult() {
        return this.brokenScreenResult;
    }

    public void setBrokenScreenResult(String brokenScreenResult) {
        this.brokenScreenResult = brokenScreenResult;
    }

    public String getZengxianPicUrl() {
        return this.zengxianPicUrl;
    }

    public void setZengxianPicUrl(String zengxianPicUrl) {
        this.zengxianPicUrl = zengxianPicUrl;
    }
}
