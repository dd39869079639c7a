/*
 * Handles one page of violation results, hiding the progress first. A null response with notMatch
 * set stops the refresh, shows a load-failed toast and posts FinishActivityRunnable after 5000 ms.
 * A null response without notMatch posts ShowErrorRunnable after 500 ms. Any response, even one
 * with an HTTP error, stops the refresh and goes to showViolations.
 */
package com.netease.ntesci.activity;

import android.os.Handler;

import com.netease.ntesci.R;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.ViolationsResponse;

/**
 * Load listener
 */
class ViolationsLoadListener implements BaseService.HttpServiceListener {
    final ViolationActivity activity;
    /**
     * The page number this listener was made for, passed unchanged to showViolations.
     */
    final int page;

    ViolationsLoadListener(ViolationActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    public void onComplete(Object obj, com.net.http.HttpError error) {
        handleViolations((ViolationsResponse) obj, error);
    }

    public void handleViolations(final ViolationsResponse response, final com.net.http.HttpError error) {
        activity.hideProgress();
        if (response == null) {
            if (activity.notMatch) {
                activity.refreshView.stopRefresh();
                activity.showErrorToastRes(R.string.consumption_load_failed);
                // new Handler() binds to the calling thread's looper, so this must run on a thread
                // that has one, such as the main thread.
                new Handler().postDelayed(new FinishActivityRunnable(this), 5000L);
            } else {
                new Handler().postDelayed(new ShowErrorRunnable(this), 500L);
            }
            return;
        }
        activity.refreshView.stopRefresh();
        activity.showViolations(page, response);
    }
}
