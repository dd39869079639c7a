/*
 * Runnable, ready to post or delay, that makes the worker ask for the message host's address
 * again.
 */
package com.netease.pushcenter.host.service;

/** Asks again for the message host's address. */
class IpRefreshTask implements Runnable {
    final PushWorker worker;

    IpRefreshTask(PushWorker worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        worker.requestIp();
    }
}
