/*
 * Adds an AutoReplyInfo to the UploadResult envelope; the field stays null unless something sets
 * it.
 */
package com.common.ntesfeedback.response;

import com.common.ntesfeedback.document.AutoReplyInfo;

import plugin.feedback.UploadResult;

public class AutoReplyResponse extends UploadResult {
    public AutoReplyInfo autoReplyInfo;

    public AutoReplyInfo getAutoReplyInfo() {
        return autoReplyInfo;
    }
}
