/*
 * Shows the violation query error toast on the listener's activity and stops its pull refresh; the
 * activity is reached through the listener's activity field.
 */
package com.netease.ntesci.activity;

import com.netease.ntesci.R;

class ShowErrorRunnable implements Runnable {
        final ViolationsLoadListener listener;
        ShowErrorRunnable(ViolationsLoadListener listener) {
            this.listener = listener;
        }

        public void run() {
            listener.activity.showErrorToastRes(R.string.error_violation_query_other);
            listener.activity.refreshView.stopRefresh();
        }
    }
