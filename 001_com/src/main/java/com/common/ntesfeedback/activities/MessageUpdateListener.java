/*
 * Implemented by the chat screen and registered with FeedbackConfig.setUpdateListener;
 * FeedbackConfig keeps only one at a time.
 */
package com.common.ntesfeedback.activities;

import com.common.ntesfeedback.document.FeedbackMessage;

import java.util.List;

/** The open chat screen, told of what the poll brings. */
public interface MessageUpdateListener {
    void reloadMessages();

    void onCountChanged(int count);

    void onNotice(String text);

    void onReceivedUpdateUI(List<FeedbackMessage> msgs);
}
