/*
 * Finishes a text send for ServiceActivity. On a successful FeedbackSendResponse it marks the
 * message sent, takes the server's time and ID, records the logged-in state and may start a
 * network check; on any other result it marks the message failed. Either way the message is saved
 * again and the list is refreshed.
 */
package com.common.ntesfeedback.activities;

import android.text.TextUtils;

import com.common.ntesfeedback.document.FeedbackMessage;
import com.common.ntesfeedback.response.FeedbackSendResponse;

import java.util.Date;

import plugin.feedback.FeedbackCallback;
import plugin.feedback.LogUtil;
import plugin.feedback.MessageStore;
import plugin.feedback.NetDiagnosis;
import plugin.feedback.UploadResult;

/**
 * 发送消息回调
 *
 */
class SendMessageCallback implements FeedbackCallback {
    final ServiceActivity activity;
    final FeedbackMessage message;
    SendMessageCallback(ServiceActivity activity,FeedbackMessage message) {
        this.activity = activity;
        this.message = message;

    }

    @Override
    public void onRequestComplete(UploadResult response) {

        if (response.isSuccess() && response instanceof FeedbackSendResponse) {
            FeedbackSendResponse resp = (FeedbackSendResponse) response;
            // The stored copy is keyed by the local ID, so it is deleted now, while getMsgId still
            // returns that ID; the save further down then stores the message under the server's
            // ID.
            MessageStore.getInstance().deleteMessage(message.getMsgId());

            // Status 2 means sent and 1 means failed. ServiceActivity sets 0 while sending, and
            // its onRetry resends a message through the same path.
            message.setSendStatus(2);
            if (!TextUtils.isEmpty(resp.getCreateTime())) {
                message.setCreateTime(resp.getCreateTime());
            } else {
                // The local clock is used only when the server sends no time.
                message.setCreateTime(activity.fullTimeFormat.format(new Date()));
            }

            // 使用服务端返回的MsgId
            message.setMsgId(resp.getMsgId());
            if (!activity.serviceManager.isLoggedIn()) {
                //发送成功后，保存登录状态
                activity.serviceManager.setLoggedIn(true);
            }
        if (resp.isNeedNetDiagno()) {
            //如果消息发送成功且服务端有下发网络诊断指令，则触发网络检测
            NetDiagnosis.start(activity.getApplicationContext(),"service-host.example");
            }
        } else {
            message.setSendStatus(1);
        }

        LogUtil.debug("sendMsg", message.getMessage() + "--" + message.getMsgId());
        MessageStore.getInstance().saveMessage(message);

        activity.scrollToBottom();

        activity.adapter.notifyDataSetChanged();
        activity.refreshView.finishRefresh();
    }
}
