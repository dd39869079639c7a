/*
 * Data holder that extends BaseResponse with twelve string fields, each behind a getter and setter
 * that store and return the value unchanged. Unlike ScreenInsuranceCheckResponse, it implements
 * Serializable, so it can be passed where Java serialization is used. Nothing here validates or
 * defaults a field, so each reads null until its setter runs.
 */
package com.netease.ntesci.service.response;

import java.io.Serializable;

public class ScreenInsuranceResponse extends BaseResponse implements Serializable {
    /**
     * Fixed at 1 so that serialized instances stay readable after compatible edits; changing it
     * makes data serialized earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1;
    private String brokenScreenDesc;
    private String brokenScreenHeadPics;
    private String brokenScreenResult;
    /**
     * brokenScreenStatus is a String, so any comparison against it must use equals rather than a
     * numeric check.
     */
    private String brokenScreenStatus;
    private String brokenScreenTips;
    /**
     * examplePic exists only here and not in ScreenInsuranceCheckResponse.
     */
    private String examplePic;
    private String lipeiUrl;
    private String tiaokuanUrl;
    /**
     * tips1 and tips2 are two separate fields rather than a list, so a third tip would need a new
     * field and its own accessor pair.
     */
    private String tips1;
    private String tips2;
    private String zengxianPic;
    private String zengxianPicUrl;

    public String getExamplePic() {
        return this.examplePic;
    }

    public void setExamplePic(String examplePic) {
        this.examplePic = examplePic;
    }

    public String getTips1() {
        return this.tips1;
    }

    public void setTips1(String tips1) {
        this.tips1 = tips1;
    }

    public String getTips2() {
        return this.tips2;
    }

    public void setTips2(String tips2) {
        this.tips2 = tips2;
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
