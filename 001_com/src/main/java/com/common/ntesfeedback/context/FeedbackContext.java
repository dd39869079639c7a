/*
 * Process-wide holder of the current UserInfo, written by FeedbackServiceImpl.setAccount and read
 * by FeedbackConfig.getUser, so both see the same user.
 */
package com.common.ntesfeedback.context;

/** The signed-in user, as the host reports it through the FeedBackService; null when nobody is. */
public class FeedbackContext {
    private static final FeedbackContext instance = new FeedbackContext();
    private UserInfo userInfo;

    public static FeedbackContext getInstance() {
        return instance;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
