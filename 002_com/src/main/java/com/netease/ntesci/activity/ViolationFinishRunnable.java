/*
 * Finishes the violation screen when run, so closing it can be posted for later.
 */
package com.netease.ntesci.activity;

class ViolationFinishRunnable implements Runnable {
    final ViolationActivity activity;

    ViolationFinishRunnable(ViolationActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.finish();
    }
}
