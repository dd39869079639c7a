/*
 * Runnable that releases the worker's wake lock, reaching the worker through the callback it
 * holds.
 */
package com.netease.pushcenter.host.service;

/** Lets the device sleep again after a cancelled poll has been restarted. */
class WakeLockReleaseTask implements Runnable {
    final MessageCallback callback;

    WakeLockReleaseTask(MessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.worker.releaseWakeLock();
    }
}
