/*
 * Handles the result of the auto-reply request for ServiceActivity by writing straight into its
 * package-visible fields. On success it stores the server's AutoReplyInfo, builds a new FAQ
 * message when one was requested, and restyles the input and status panel according to isOffline.
 * On failure it falls back to loadLocalFaq and updateWorkerStatus. When the FAQ was requested, it
 * then backdates the FAQ message so that, after sorting by time, it sits just before the unread
 * messages, adds it and refreshes the list.
 */
package com.common.ntesfeedback.activities;

import android.graphics.Color;
import android.text.TextUtils;

import com.common.ntesfeedback.R;
import com.common.ntesfeedback.document.FeedbackMessage;
import com.common.ntesfeedback.response.AutoReplyResponse;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import plugin.feedback.FeedbackCallback;
import plugin.feedback.LogUtil;
import plugin.feedback.UploadResult;

class AutoReplyCallback implements FeedbackCallback {
    /**
     * faqRequested decides whether a FAQ message is built, positioned and shown; when it is false,
     * only the worker status is updated.
     */
    final ServiceActivity activity;
    final boolean faqRequested;
    AutoReplyCallback(ServiceActivity activity,boolean faqRequested) {
        this.activity = activity;
        this.faqRequested = faqRequested;
    }

    @Override
    public void onRequestComplete(UploadResult response) {

        if (response.isSuccess()) {
            AutoReplyResponse resp = (AutoReplyResponse) response;
            //服务端成功返回数据
            activity.autoReplyInfo = resp.getAutoReplyInfo();
            //如果需要显示FAQ将自动回复问题与消息合并
            if (faqRequested) {
                activity.faqMessage = new FeedbackMessage();
                activity.faqMessage.setAutoResponse(true);
                // Stamped with the current time; the block below may backdate it so the sort
                // places it earlier.
                activity.faqMessage.setCreateTime(activity.fullTimeFormat.format(new Date()));
                LogUtil.info("count","onRequestComplete  faqMsg.setCreateTime");
                activity.faqMessage.setAutoResponseQuestions(activity.autoReplyInfo.getAutoreply());
            }
            //更新工作状态
            if (activity.isOffline()) {
                activity.editText.setTextSize(14);
                activity.editText.setHint("客服下班啦,留言我们会尽快回复您");
                activity.workerStatusImage.setImageResource(R.drawable.icon_worker_sleepping);
                if (!TextUtils.isEmpty(activity.autoReplyInfo.getFloatMessage())) {
                    activity.workerDescText.setText(activity.autoReplyInfo.getFloatMessage());
                }
                activity.floatPanel.setBackgroundColor(activity.getResources().getColor(R.color.mm_feed_back_yellow));
            } else {
                activity.editText.setTextSize(18);
                activity.editText.setHint("请输入您的意见");
                activity.workerStatusImage.setImageResource(R.drawable.icon_worker_working);
                if (!TextUtils.isEmpty(activity.autoReplyInfo.getFloatMessage())) {
                    activity.workerDescText.setText(activity.autoReplyInfo.getFloatMessage());
                }
                activity.floatPanel.setBackgroundColor(Color.WHITE);
            }
        } else {
            //请求失败获取默认FAQ消息
            activity.loadLocalFaq();
            // loadLocalFaq runs first because it sets autoReplyInfo, whose ifOnline flag
            // updateWorkerStatus reads through isOffline.
            activity.updateWorkerStatus();
        }

//faq出现在消息列表中的哪个位置
        if(faqRequested) {
            // The FAQ is backdated only when there are messages and faqPosition (the unread count
            // taken in onCreate) is non-zero; otherwise it keeps the current time and sorts to the
            // end.
            if (activity.messages.size() > 0&&activity.faqPosition!=0) {
                String msgCreateTime;
                Date faqParseTime = null;
                LogUtil.info("count","request : "+ activity.faqMessage.getCreateTime());
                LogUtil.info("count","onRequestComplete size faqMsg.setCreateTime");
                // Clamping keeps the index below at 0 or higher.
                if (activity.faqPosition > activity.messages.size()) {
                    activity.faqPosition = activity.messages.size();
                }
                // Picks the faqPosition-th message from the end. For example, with 5 messages and
                // faqPosition 2 it reads index 3; a faqPosition of 7 is clamped to 5 and reads
                // index 0.
                msgCreateTime = activity.messages.get(activity.messages.size() - (activity.faqPosition != 0 ? activity.faqPosition : 1)).getCreateTime();
                try {
                    faqParseTime = activity.fullTimeFormat.parse(msgCreateTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar calendar = Calendar.getInstance();
                // If the time does not parse, the calendar keeps the current time, so the FAQ
                // lands one second before now.
                if (faqParseTime != null) {
                    calendar.setTime(faqParseTime);
                }
                int changeTimeMuiltorSencond = -1;
                // One second earlier than the chosen message, so the FAQ sorts just ahead of it.
                calendar.add(Calendar.SECOND, changeTimeMuiltorSencond);
                activity.faqMessage.setCreateTime(activity.fullTimeFormat.format(calendar.getTime()));
            }


            // A FAQ without questions is not added, but the list is still sorted and refreshed.
            if (activity.faqMessage.getAutoResponseQuestions() != null) {
                activity.messages.add(activity.faqMessage);
            }
            // Plain string comparison gives chronological order because the zero-padded yyyy-MM-dd
            // HH:mm:ss format orders like the times it encodes.
            Collections.sort(activity.messages, new Comparator<FeedbackMessage>() {
                @Override
                public int compare(FeedbackMessage lhs, FeedbackMessage rhs) {
                    String t1 = lhs.getCreateTime();
                    String t2 = rhs.getCreateTime();
                    return t1.compareTo(t2);
                }
            });

            activity.adapter.notifyDataSetChanged();
            activity.scrollToBottom();
        }
    }
}
