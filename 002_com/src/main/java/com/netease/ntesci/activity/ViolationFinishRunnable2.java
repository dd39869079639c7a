/*
 * Runnable whose run only finishes the violation activity.
 */
package com.netease.ntesci.activity;

class ViolationFinishRunnable2 implements Runnable {
        final ViolationActivity activity;
        ViolationFinishRunnable2(ViolationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.finish();
        }
    }
