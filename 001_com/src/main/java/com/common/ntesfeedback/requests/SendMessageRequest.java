/*
 * Builds the call that stores one text message at sendFeedback.do, and passes
 * FeedbackSendResponse.class to JsonRequest as the type of the answer.
 */
package com.common.ntesfeedback.requests;

import com.common.ntesfeedback.document.FeedbackMessage;
import com.common.ntesfeedback.response.FeedbackSendResponse;

import plugin.feedback.CommonUtils;

/** Sends a text message, like a picture upload without the picture. */
public class SendMessageRequest extends JsonRequest {
    private final FeedbackMessage message;

    public SendMessageRequest(FeedbackMessage message) {
        super(FeedbackSendResponse.class);
        this.message = message;
    }

    @Override
    ParamRequest createRequest() {
        ParamRequest request = createRequest("sendFeedback.do");
        // A null or empty target id leaves msgId out of the request. The text itself goes out
        // under both the message and title parameters.
        if (CommonUtils.isNotEmpty(message.getTargetMessageId())) {
            request.addParam("msgId", message.getTargetMessageId());
        }
        request.addParam("message", message.getMessage());
        request.addParam("title", message.getMessage());
        return request;
    }
}
