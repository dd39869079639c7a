/*
 * Supplies only the path; parsing into FeedbackGetMessageResponse and handing the result to the
 * callback come from JsonRequest, with no extra work on success.
 */
package com.common.ntesfeedback.requests;

import com.common.ntesfeedback.response.FeedbackGetMessageResponse;

/** The poll: asks for the service's messages not yet delivered to this user. */
public class GetMessageRequest extends JsonRequest {
    public GetMessageRequest() {
        super(FeedbackGetMessageResponse.class);
    }

    @Override
    ParamRequest createRequest() {
        return createRequest("getMessage.do");
    }
}
