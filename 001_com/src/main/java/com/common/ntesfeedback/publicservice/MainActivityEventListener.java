/*
 * Lets the host restyle or extend the chat screen's views once they are built; it is registered
 * through FeedBackService and kept by FeedbackServiceImpl.
 */
package com.common.ntesfeedback.publicservice;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

/** Told when the chat screen is built, with its root, title bar, bottom bar and its send and picture buttons, and when it goes. */
public interface MainActivityEventListener {
    void onActivityCreated(Activity activity, View outerLayout, View topLayout, View bottomLayout, Button sendButton, Button pictureButton);

    void onActivityDestroyed(Activity activity);
}
