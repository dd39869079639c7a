/*
 * Implemented by the screen that hosts the message list; MessageItemListener extends it and gives
 * the resend method a default body.
 */
package plugin.feedback;

import android.view.View;

import com.common.ntesfeedback.document.FeedbackMessage;

/** What the message list asks of its screen. */
public interface FeedbackListener {
    void restartSendFailedMessage(FeedbackMessage msg);

    void sendAutoWords(String words);

    void contactManualService();

    void onHandleItemClick(View v);
}
