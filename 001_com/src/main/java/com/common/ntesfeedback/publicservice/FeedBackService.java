/*
 * Host-facing setup calls; FeedbackServiceImpl forwards them into FeedbackSettings, FeedbackConfig
 * and FeedbackContext, or keeps the listeners for the chat to read later.
 */
package com.common.ntesfeedback.publicservice;

/** The plug-in's public service: the host sets up the chat through it before opening it. */
public interface FeedBackService {
    void setProduct(String product);

    void setProductId(String productId);

    void setAccount(String accountId, String headUrl);

    void setContactPhone(String phone);

    void setCustomThemeListener(CustomThemeListener listener);

    void setMainActivityEventListener(MainActivityEventListener listener);

    void setOnMessageListener(OnMessageListener listener);
}
