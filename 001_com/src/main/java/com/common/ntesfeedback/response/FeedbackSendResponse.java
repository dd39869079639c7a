/*
 * Adds three public fields to the UploadResult envelope, each with a getter; a field that is never
 * set stays null or false.
 */
package com.common.ntesfeedback.response;

import plugin.feedback.UploadResult;

/** The stored message's id and create time ("yyyy-MM-dd HH:mm:ss"), and whether the service asks for a network check. */
public class FeedbackSendResponse extends UploadResult {
    public String msgId;
    public String createTime;
    public boolean needNetDiagno;

    public String getMsgId() {
        return msgId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isNeedNetDiagno() {
        return needNetDiagno;
    }
}
