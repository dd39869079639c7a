/*
 * Reply carrying a sessionId and a userId, both as text, each null if the reply leaves it out.
 */
package com.netease.ntesci.service.response;

public class RegAuthResponse extends BaseResponse {
    private String sessionId;
    private String userId;

    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
}
