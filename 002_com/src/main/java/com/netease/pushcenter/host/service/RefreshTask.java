/*
 * Runs as pushIdRetryTask after an invalid push id reply: it clears a push id not of MD5 length,
 * flags a refresh and starts a new registration.
 */
package com.netease.pushcenter.host.service;

import com.common.network.HashUtil;

class RefreshTask implements Runnable {
  final PushWorker worker;

RefreshTask(PushWorker w) {
    this.worker = w;
  }

@Override
  public void run() {
    if (!HashUtil.isMd5Length(worker.store.pushId)) {
        worker.store.setPushId("");
    }
    worker.store.setNeedsPushIdRefresh(true);
    worker.requestPushId();
  }
}
