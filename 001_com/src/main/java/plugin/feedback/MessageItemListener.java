/*
 * Adds retry and auto-reply callbacks to FeedbackListener and routes the list's resend request to
 * onRetry.
 */
package plugin.feedback;

import android.view.View;

import com.common.ntesfeedback.document.FeedbackMessage;

/** The chat screen's handling of list items. */
public interface MessageItemListener extends FeedbackListener {
    void onHandleItemClick(View v);

    void onRetry(FeedbackMessage msg);

    void onAutoReplyClick(int index);

    /** A tap on a sent message resends it only when sending failed. */
    @Override
    default void restartSendFailedMessage(FeedbackMessage msg) {
        // Status 1 is the failed state; MessageStore.markSent sets 2, and any other status does
        // nothing here.
        if (msg.getSendStatus() == 1) {
            onRetry(msg);
        }
    }
}
