/*
 * Handles an IP list result for the worker: a non-empty IP that differs from the stored one is
 * kept in the store and in settings, and message polling is moved to it. Whatever the outcome, the
 * periodic IP refresh is armed again.
 */
package com.netease.pushcenter.host.service;

import android.text.TextUtils;

import com.common.log.PushLog;
import com.common.network.HashUtil;
import com.common.task.ResultListener;
import com.common.task.TaskResult;
import com.netease.pushcenter.host.request.IpListResult;

class IpCallback implements ResultListener {

    final PushWorker worker;

    IpCallback(PushWorker w) {
        this.worker = w;
    }

    @Override
    public void onResult(TaskResult result) {
        // Cleared first, because requestIp only starts a new lookup while this field is null.
        worker.ipRequest = null;
        if (result != null && result.isSuccess()
                && result instanceof IpListResult) {
            String ip = ((IpListResult) result).getIp();
            PushLog.logError("push_log", "ip=" + ip);
            if (!TextUtils.isEmpty(ip) && !ip.equals(worker.store.getIp())) {
                worker.store.setIp(ip);
                HashUtil.putSetting(worker.context, "ntes_tech_puship", ip,
                        true);
                // Cancelling the running request instead of sending another keeps a single message
                // request in flight.
                if (worker.messageRequest != null) {
                    worker.messageRequest.cancel(true);
                } else {
                    worker.tryRequestMessages();
                }
            }
        }
        // Removing before posting keeps at most one refresh pending, 43,200,000 ms (12 hours)
        // ahead.
        worker.handler.removeCallbacks(worker.ipRefreshTask);
        worker.handler
                .postDelayed(worker.ipRefreshTask, 43200000L);
    }

}
