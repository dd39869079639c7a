// Stand-in for the Alipay SDK's PayTask (no registry serves the SDK). A billing stand-in: no payment can be made,
// so every pay() answers unpaid, resultStatus 6001 (cancelled). Only a test's own call to setResultForTest changes
// the answer; nothing in the app, its settings or its start can.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public static final String UNPAID = "resultStatus={6001};memo={用户取消};result={}";

    private static volatile String testResult;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the result string pay() returns from now on; null restores the unpaid answer. */
    public static void setResultForTest(String result) {
        testResult = result;
    }

    /**
     * Returns at once without opening any checkout, unlike the Alipay SDK, whose pay opens the
     * Alipay payment flow and blocks the calling thread until it ends.
     */
    public String pay(String orderInfo) {
        String result = testResult;
        return result != null ? result : UNPAID;
    }
}
