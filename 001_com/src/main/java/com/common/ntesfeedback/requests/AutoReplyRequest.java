/*
 * Fetches the FAQ from getAutoReply.do and caches the parsed info as JSON on the worker thread,
 * before the callback runs.
 */
package com.common.ntesfeedback.requests;

import com.common.ntesfeedback.json.JsonSerializer;
import com.common.ntesfeedback.response.AutoReplyResponse;

import plugin.feedback.PreferenceStore;
import plugin.feedback.UploadResult;

/** Asks for the FAQ and the service state; the answer is kept as the "FAQ" preference for when the service can't be reached. */
public class AutoReplyRequest extends JsonRequest {
    public AutoReplyRequest() {
        super(AutoReplyResponse.class);
    }

    @Override
    ParamRequest createRequest() {
        return createRequest("getAutoReply.do");
    }

    @Override
    void onSuccess(UploadResult result) {
        // The cast holds because onSuccess only sees results parsed as AutoReplyResponse.
        PreferenceStore.getInstance().putString("FAQ", JsonSerializer.getInstance().serialize(((AutoReplyResponse) result).getAutoReplyInfo()));
    }
}
