/*
 * Completes one picture send: it is the upload's callback, updates the message it was made for,
 * then refreshes the screen that sent it.
 */
package com.common.ntesfeedback.activities;

import com.common.ntesfeedback.document.FeedbackMessage;

import plugin.feedback.FeedbackCallback;
import plugin.feedback.MessageStore;
import plugin.feedback.UploadResult;

/** Marks a picture message sent (2) or failed (1), stores it and redraws the list. */
class SendPictureCallback implements FeedbackCallback {
    final ServiceActivity activity;
    final FeedbackMessage message;

    SendPictureCallback(ServiceActivity activity, FeedbackMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onRequestComplete(UploadResult response) {
        if (response.isSuccess()) {
            message.setSendStatus(2);
            // A successful upload also marks the user as logged in with the screen's service
            // manager.
            activity.serviceManager.setLoggedIn(true);
        } else {
            message.setSendStatus(1);
        }
        // Stored on both outcomes, so a failed picture stays in the history with its failed mark.
        MessageStore.getInstance().saveMessage(message);
        activity.scrollToBottom();
        activity.adapter.notifyDataSetChanged();
    }
}
