/*
 * Reply wrapping one UserInfo profile under info, null when omitted.
 */
package com.netease.ntesci.service.response;

import com.netease.ntesci.model.UserInfo;

public class UserInfoResponse extends BaseResponse {
    private UserInfo info;

    public UserInfo getInfo() { return info; }
    public void setInfo(UserInfo info) { this.info = info; }
}
