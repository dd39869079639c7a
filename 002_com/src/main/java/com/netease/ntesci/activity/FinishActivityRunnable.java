/*
 * When run, finishes the activity held by the given violations load listener, reaching it through
 * that listener's activity field.
 */
package com.netease.ntesci.activity;

class FinishActivityRunnable implements Runnable {
        final ViolationsLoadListener listener;
        FinishActivityRunnable(ViolationsLoadListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.activity.finish();
        }
    }
