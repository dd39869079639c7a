/*
 * Logs a fixed success line, then asks the pay selection activity to request the order status for
 * the message this runnable was built with.
 */
package com.netease.ntesci.activity;

import com.netease.ntesci.util.LogHelper;

class PayResultRunnable implements Runnable {
    final GasCardPaySelectActivity activity;
    final String message;
    PayResultRunnable(GasCardPaySelectActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        LogHelper.logError("devuser", "callbackContext:" + "success");
        activity.requestOrderStatus(message);
    }
}
