/*
 * Handles each message-poll result. It first queues the next poll on the shared pollHandler, then
 * stores any new messages and reports them, along with the unread count, to the registered
 * listeners. Rescheduling happens before the result is checked, so a failed poll still keeps the
 * cycle going.
 */
package com.common.ntesfeedback.activities;

import com.common.ntesfeedback.document.FeedbackMessage;
import com.common.ntesfeedback.publicserviceImpl.FeedbackServiceImpl;
import com.common.ntesfeedback.response.FeedbackGetMessageResponse;

import java.util.Arrays;
import java.util.List;

import plugin.feedback.FeedbackCallback;
import plugin.feedback.LogUtil;
import plugin.feedback.MessageStore;
import plugin.feedback.UploadResult;

/**
 * 消息轮询回调
 */
class MessagePollCallback implements FeedbackCallback {
    final FeedbackConfig config;
    MessagePollCallback(FeedbackConfig p) {
        config = p;
    }

    @Override
    public void onRequestComplete(UploadResult response) {

        // Removing pending message 1 first means this call replaces any queued poll rather than
        // adding another. Mode 0 uses the foreground interval and mode 1 the background one; any
        // other mode queues nothing.
        if (config.pollMode == 0) {
            config.pollHandler.removeMessages(1);
            config.pollHandler.sendEmptyMessageDelayed(1, config.pollInterval.foreground);
        } else if (config.pollMode == 1) {
            config.pollHandler.removeMessages(1);
            config.pollHandler.sendEmptyMessageDelayed(1, config.pollInterval.background);
        }

        if (response.isSuccess()) {
            int newMsgCount = 0;
            List<FeedbackMessage> msgs = null;
            // A fixed description text marks an empty result; msgs then stays null and newMsgCount
            // stays 0.
            if (response.getRetdesc().equals("没有反馈的消息")) {
                // 没有新消息
            } else {
                FeedbackGetMessageResponse resp = (FeedbackGetMessageResponse) response;

                if (resp.getMsgList() != null && resp.getMsgList().length > 0) {
                    msgs = Arrays.asList(resp.getMsgList());
                    // New messages are persisted before any listener hears about them.
                    MessageStore.getInstance().saveMessages(msgs);
                    newMsgCount = resp.getMsgList().length;
                }
            }

            int unreadCount = MessageStore.getInstance().getUnreadCount();

            LogUtil.info("count","unread msg count :" + unreadCount);

            // When an update listener takes the new messages, they count as seen and the counters
            // are told 0. Otherwise, including when no update listener is set, they get the stored
            // unread count.
            if (config.updateListener != null && newMsgCount > 0) {
                config.updateListener.onReceivedUpdateUI(msgs);

                if (config.countListener != null) {
                    // Counts are reported only when the session is logged in.
                    if (config.isLoggedIn()) {
                        config.countListener.onUnreadCount(0);
                    }
                }
                if(FeedbackServiceImpl.getInstance().getOnMessageListener()!=null){
                    if (config.isLoggedIn()) {
                        FeedbackServiceImpl.getInstance().getOnMessageListener().onReceiveMsg(0);
                    }
                }
            } else {
                if (config.countListener != null) {
                    if (config.isLoggedIn()) {
                        config.countListener.onUnreadCount(unreadCount);
                    }
                }
                if(FeedbackServiceImpl.getInstance().getOnMessageListener()!=null){
                    if (config.isLoggedIn()) {
                        FeedbackServiceImpl.getInstance().getOnMessageListener().onReceiveMsg(unreadCount);
                    }
                }

            }
        }

    }
}
