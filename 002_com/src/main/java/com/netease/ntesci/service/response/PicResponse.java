/*
 * Carries one string, picStr, added to the fields BaseResponse provides.
 */
package com.netease.ntesci.service.response;

public class PicResponse extends BaseResponse {
    private String picStr;

    public String getPicStr() {
        return this.picStr;
    }

    public void setPicStr(String picStr) {
        this.picStr = picStr;
    }
}
