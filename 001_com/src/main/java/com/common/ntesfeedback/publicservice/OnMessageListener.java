/*
 * Registered through FeedBackService.setOnMessageListener and kept by FeedbackServiceImpl.
 */
package com.common.ntesfeedback.publicservice;

/** Told the number of service messages the user has not read yet. */
public interface OnMessageListener {
    void onReceiveMsg(int unreadCount);
}
