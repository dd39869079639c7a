/*
 * Receives the push id registration result. A successful RegisterResult whose id is non-empty and
 * of MD5 length becomes the store's push id, is saved to settings and clears the refresh flag, and
 * the worker is told so it can restart message polling. Any other outcome is only logged, leaving
 * needsPushIdRefresh as it was, so a flagged refresh is still pending for the next readiness
 * check.
 */
package com.netease.pushcenter.host.service;

import com.common.log.PushLog;
import com.common.network.HashUtil;
import com.common.task.ResultListener;
import com.common.task.TaskResult;
import com.netease.pushcenter.host.request.RegisterResult;

class PushIdCallback implements ResultListener {

    final PushWorker worker;
    /**
     * The app ids the request was built from; onPushIdChanged compares the new id against it and
     * records it as the previous push id.
     */
    final String requestedId;

    PushIdCallback(PushWorker worker, String id) {
        this.worker = worker;
        requestedId = id;
    }

    @Override
    public void onResult(TaskResult result) {
        worker.pushIdRequest = null;
        if (result instanceof RegisterResult) {
            RegisterResult rs = (RegisterResult) result;
            String pushId = rs.getPushId();
            if (rs.isSuccess() && !HashUtil.isEmpty(pushId)
                    && HashUtil.isMd5Length(pushId)) {
                worker.store.setNeedsPushIdRefresh(false);
                PushLog.logDebug("push_log",
                        "get pushid= " + pushId);
                worker.store.setPushId(pushId);
                HashUtil.putSetting(worker.context, "ntes_tech_pushid",
                        pushId, false);
                worker.onPushIdChanged(pushId, requestedId);
            } else {
                PushLog.logDebug("push_log",
                        "get pushid error" + result.getClass().getName()
                                + " code=" + result.getResultCode());
            }
        } else {
            PushLog.logDebug("push_log",
                    "get pushid error" + (result == null ? "null"
                            : result.getClass().getName() + " code="
                            + result.getResultCode()));
        }
    }
}
