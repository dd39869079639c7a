/*
 * Timer task that asks the insurance activity to request its status again, passing false; it runs
 * on the Timer's own thread, not the UI thread.
 */
package com.netease.ntesci.activity;

import java.util.TimerTask;

class DelayedCheckTask extends TimerTask {
        final ScreenInsuranceActivity activity;
        DelayedCheckTask(ScreenInsuranceActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.requestStatus(false);
        }
    }
