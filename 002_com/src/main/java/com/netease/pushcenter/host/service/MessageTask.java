/*
 * Runnable, ready to post or delay, that calls the worker's tryRequestMessages for another poll.
 */
package com.netease.pushcenter.host.service;

/** Polls for messages again. */
class MessageTask implements Runnable {
    final PushWorker worker;

    MessageTask(PushWorker worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        worker.tryRequestMessages();
    }
}
