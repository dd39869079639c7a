/*
 * Holds one process-wide chat state that requests and screens share: who is signed in, the contact
 * phone, parameters appended to each request and the listeners the poll reports to. Polling runs
 * on a main-thread Handler whose message 1 starts a GetMessageRequest. init must create that
 * handler before setPollMode is used. Every mode change first drops any pending poll message, so
 * this class never queues two at once.
 */
package com.common.ntesfeedback.activities;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.common.ntesfeedback.context.FeedbackContext;
import com.common.ntesfeedback.context.UserInfo;
import com.common.ntesfeedback.document.ContactInfo;
import com.common.ntesfeedback.requests.GetMessageRequest;
import com.common.ntesfeedback.sendpicture.BimpLoadCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The chat's running state: the user, the contact, the extra request parameters and the message
 * poll. Poll mode 0 polls at the foreground interval, 1 at the background one, any other stops.
 */
public class FeedbackConfig {
    private static final FeedbackConfig instance = new FeedbackConfig();

    /** Poll intervals in ms. */
    static class PollInterval {
        /**
         * Defaults of 10 s and 60 s; only background is read here, by setPollMode.
         */
        long foreground = 10000;
        long background = 60000;
    }

    /**
     * Starts at -1, a stopped state, until setPollMode is called.
     */
    int pollMode = -1;
    Handler pollHandler;
    final PollInterval pollInterval = new PollInterval();
    MessageUpdateListener updateListener;
    UnreadCountListener countListener;
    BimpLoadCallback bimpLoadCallback;
    private boolean loggedIn;
    public String accountId;
    private final ContactInfo contactInfo = new ContactInfo();
    private final Map<String, String> extraParams = new HashMap<String, String>();

    public static FeedbackConfig getInstance() {
        return instance;
    }

    /** Message 1 of pollHandler runs one poll; its callback arms the next. */
    public void init(Context context) {
        // A second init drops the old handler's queued poll, so it does not run alongside the new
        // handler's.
        if (pollHandler != null) {
            pollHandler.removeMessages(1);
        }
        // Bound to the main looper, so each poll starts on the main thread, where JsonRequest can
        // create its Handler.
        pollHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                new GetMessageRequest().execute(new MessagePollCallback(FeedbackConfig.this));
                return true;
            }
        });
    }

    public void setBimpLoadCallback(BimpLoadCallback callback) {
        bimpLoadCallback = callback;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public void setUpdateListener(MessageUpdateListener listener) {
        updateListener = listener;
    }

    /** Mode 0 polls at once, mode 1 after the background interval. */
    public void setPollMode(int mode) {
        pollMode = mode;
        // Throws NullPointerException if init has not run. For example, mode 1 clears any queued
        // poll and queues one 60000 ms later, while mode 2 clears and queues nothing.
        pollHandler.removeMessages(1);
        if (mode == 0) {
            pollHandler.sendEmptyMessage(1);
        } else if (mode == 1) {
            pollHandler.sendEmptyMessageDelayed(1, pollInterval.background);
        }
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public String getProduct() {
        // A null context leaves the default FAQ unloaded; this only reads the product.
        return FeedbackSettings.getInstance(null).getProduct();
    }

    public String getAccountId() {
        return accountId;
    }

    /** Parameters added to every request to the service. */
    public Map<String, String> getExtraParams() {
        return extraParams;
    }

    public UserInfo getUser() {
        return FeedbackContext.getInstance().getUserInfo();
    }

    /** The FAQ offers manual service, by phone, when a contact phone is set. */
    public boolean isManualServiceEnabled() {
        // A null or empty phone gives false.
        return !TextUtils.isEmpty(contactInfo.getPhone());
    }
}
