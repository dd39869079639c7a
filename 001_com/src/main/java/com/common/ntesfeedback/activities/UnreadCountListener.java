/*
 * Receives an unread count; FeedbackConfig holds one as countListener.
 */
package com.common.ntesfeedback.activities;

public interface UnreadCountListener {
    void onUnreadCount(int count);
}
