/*
 * Adds a msgList array to the UploadResult envelope; it stays null unless set, so check it before
 * iterating.
 */
package com.common.ntesfeedback.response;

import com.common.ntesfeedback.document.FeedbackMessage;

import plugin.feedback.UploadResult;

/** The service's messages not yet delivered to this user. */
public class FeedbackGetMessageResponse extends UploadResult {
    public FeedbackMessage[] msgList;

    public FeedbackMessage[] getMsgList() {
        return msgList;
    }
}
