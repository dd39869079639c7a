/*
 * Immutable holder of the headUrl given when the account is set.
 */
package com.common.ntesfeedback.context;

public class UserInfo {
    private final String headUrl;

    public UserInfo(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getHeadUrl() {
        return headUrl;
    }
}
