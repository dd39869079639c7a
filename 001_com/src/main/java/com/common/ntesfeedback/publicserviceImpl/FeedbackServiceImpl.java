/*
 * Implements the host's setup calls by writing straight into the plug-in's singletons. The product
 * and its id go to FeedbackSettings, and the account and phone go to FeedbackConfig and
 * FeedbackContext. The three listeners stay in this instance for the chat to read. The single
 * instance is the one the activator registers, so calls made through the service and reads through
 * getInstance see the same state. Values take effect for requests built after the call.
 */
package com.common.ntesfeedback.publicserviceImpl;

import com.common.ntesfeedback.activities.FeedbackConfig;
import com.common.ntesfeedback.activities.FeedbackSettings;
import com.common.ntesfeedback.context.FeedbackContext;
import com.common.ntesfeedback.context.UserInfo;
import com.common.ntesfeedback.publicservice.CustomThemeListener;
import com.common.ntesfeedback.publicservice.FeedBackService;
import com.common.ntesfeedback.publicservice.MainActivityEventListener;
import com.common.ntesfeedback.publicservice.OnMessageListener;

public class FeedbackServiceImpl implements FeedBackService {
    private static final FeedbackServiceImpl instance = new FeedbackServiceImpl();
    private CustomThemeListener customThemeListener;
    private MainActivityEventListener mainActivityEventListener;
    private OnMessageListener onMessageListener;

    public static FeedbackServiceImpl getInstance() {
        return instance;
    }

    @Override
    public void setProduct(String product) {
        // A null context is passed, so setting the product never loads the default FAQ.
        FeedbackSettings.getInstance(null).setProduct(product);
    }

    @Override
    public void setProductId(String productId) {
        FeedbackSettings.getInstance(null).setProductId(productId);
    }

    /** A null accountId signs the user out. */
    @Override
    public void setAccount(String accountId, String headUrl) {
        FeedbackConfig.getInstance().accountId = accountId;
        // A non-null account always gets a UserInfo, even with a null headUrl.
        FeedbackContext.getInstance().setUserInfo(accountId == null ? null : new UserInfo(headUrl));
    }

    @Override
    public void setContactPhone(String phone) {
        // A non-empty phone turns on FeedbackConfig.isManualServiceEnabled; null or empty turns it
        // off.
        FeedbackConfig.getInstance().getContactInfo().phone = phone;
    }

    public CustomThemeListener getCustomThemeListener() {
        return customThemeListener;
    }

    @Override
    public void setCustomThemeListener(CustomThemeListener listener) {
        customThemeListener = listener;
    }

    public MainActivityEventListener getMainActivityEventListener() {
        return mainActivityEventListener;
    }

    @Override
    public void setMainActivityEventListener(MainActivityEventListener listener) {
        mainActivityEventListener = listener;
    }

    public OnMessageListener getOnMessageListener() {
        return onMessageListener;
    }

    @Override
    public void setOnMessageListener(OnMessageListener listener) {
        onMessageListener = listener;
    }
}
