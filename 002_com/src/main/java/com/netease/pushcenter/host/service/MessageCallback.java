/*
 * Processes each message request result and decides when the worker's message task runs next. On
 * success it resets both failure counters, matches every returned message to the registered apps
 * by push id or app key, drops ids already delivered, and broadcasts the contents to each app's
 * package. Failures are sorted by result code: an invalid push id schedules a push id retry with
 * backoff, timeout and cancel repost the message task at once, and anything else reposts it after
 * a delay from computeRetryDelay. It shares the worker's counters, its receivedIds list and its
 * handler.
 */
package com.netease.pushcenter.host.service;

import android.content.Intent;

import com.common.log.PushLog;
import com.common.task.ResultListener;
import com.common.task.TaskResult;
import com.netease.pushcenter.host.app.AppItem;
import com.netease.pushcenter.host.request.PushMessage;
import com.netease.pushcenter.host.request.SubscribeResult;

import java.util.ArrayList;

class MessageCallback implements ResultListener {
    final PushWorker worker;

    MessageCallback(PushWorker worker) {
        this.worker = worker;
    }

    @Override
    public void onResult(TaskResult result) {
        // Cleared first, since onTrigger, removeApp and onPushIdChanged treat a non-null
        // messageRequest as one still in flight.
        worker.messageRequest = null;
        // Set by a code-specific branch once it has handled the failure; unhandled failures fall
        // through to the generic backoff below.
        boolean deal = false;
        if (result != null && result.isSuccess()
                && result instanceof SubscribeResult) {
            worker.messageFailCount = 0;
            worker.pushIdErrorCount = 0;
            SubscribeResult rs = (SubscribeResult) result;
            PushLog.logDebug("push_log", "get msg = "
                    + rs.getPushId());
            PushStore store = worker.store;
            if (store != null) {
                ArrayList<AppItem> items = store.getAppItems();
                PushMessage[] msgs = rs.getSubscriptions();
                // With no message array nothing is broadcast, but the message task is still
                // reposted.
                if (msgs != null) {
                    for (int i = 0; i < items.size(); ++i) {
                        AppItem item = items.get(i);
                        String pushId = item.getPushId();
                        String appKey = item.getAppKey();
                        ArrayList<PushMessage> cur = new ArrayList<PushMessage>();
                        for (int j = 0; j < msgs.length; ++j) {
                            PushMessage msg = msgs[j];
                            // A message matching several apps goes only to the first one in list
                            // order, because once taken its id is in receivedIds and later apps
                            // skip it.
                            if (msg != null
                                    && ((msg.getPushId() != null && msg.getPushId()
                                    .equals(pushId)) || (msg.getAppKey() != null && msg
                                    .getAppKey().equals(appKey)))
                                    && !worker.receivedIds.contains(msg.getId())) {
                                worker.receivedIds.add(msg.getId());
                                // The id history is bounded: past 200 entries the oldest is
                                // dropped, so an id can be accepted again after 200 newer ones.
                                if (worker.receivedIds.size() > 200) {
                                    worker.receivedIds.remove(0);
                                }
                                cur.add(msg);
                            }
                        }
                        if (cur.size() > 0) {
                            // One broadcast per app carries all its new contents as a String array
                            // under pushmessages; the package and the category both name that app.
                            Intent intent = new Intent();
                            String[] cc = new String[cur.size()];
                            for (int m = 0; m < cur.size(); ++m) {
                                cc[m] = cur.get(m).getContent();
                            }
                            intent.setAction("com.netease.tech.pushcenter.intent.RECEIVER");
                            intent.addCategory(item.getPackageName());
                            intent.setPackage(item.getPackageName());
                            intent.putExtra("pushmessages", cc);
                            worker.context.sendBroadcast(intent);
                        }
                    }
                }
            }
            // Success reposts the message task with no delay, so the next request follows at once.
            worker.handler.removeCallbacks(worker.messageTask);
            worker.handler.post(worker.messageTask);
        } else if (result != null) {
            if (result.getResultCode() == -5) {
                PushLog.logDebug("push_log", "get msg sever error");
                if (result.getHttpStatus() == 534) { //特定错误码，pushid 无效
                    deal = true;
                    // The count stops at maxRetryCount (3), where computeRetryDelay gives its
                    // longest wait.
                    if (worker.pushIdErrorCount < worker.maxRetryCount) {
                        ++worker.pushIdErrorCount;
                    }
                    PushLog.logDebug("push_log", "get msg pushId invalid");
                    // Example: a first 534 within 10 minutes of the last request gives count 1, so
                    // pushIdRetryTask runs after 10,000 ms.
                    long count = worker.computeRetryDelay(worker.pushIdErrorCount);
                    worker.handler.removeCallbacks(worker.pushIdRetryTask);
                    worker.handler.postDelayed(worker.pushIdRetryTask, count);
                }
            } else if (result.getResultCode() == -6) {
                deal = true;
                PushLog.logDebug("push_log", "get msg timeout");
                worker.handler.removeCallbacks(worker.messageTask);
                worker.handler.post(worker.messageTask);
            } else if (result.getResultCode() == -2) {
                deal = true;
                PushLog.logDebug("push_log", "get msg cancel");
                // On cancel a wake lock is taken and a WakeLockReleaseTask is posted 5000 ms out,
                // while the message task runs again at once.
                worker.acquireWakeLock();
                worker.handler.postDelayed(new WakeLockReleaseTask(this), 5000);
                worker.handler.removeCallbacks(worker.messageTask);
                worker.handler.post(worker.messageTask);
            }
            if (!deal) {
                // Generic failures, including a -5 code without HTTP 534, count toward
                // messageFailCount, capped at 3.
                if (worker.messageFailCount < worker.maxRetryCount) {
                    ++worker.messageFailCount;
                }
                long delay = 0;
                // HTTP 304 skips backoff and repeats after 1 ms; otherwise e.g. a second failure
                // within 10 minutes waits 2 × 10,000 = 20,000 ms, and a third or later waits
                // 600,000 ms.
                if (result.getHttpStatus() == 304) {
                    delay = 1;
                } else {
                    delay = worker.computeRetryDelay(worker.messageFailCount);
                }
                PushLog.logDebug("push_log", "get msg not deal "
                        + result.getResultCode() + " httpCode="
                        + result.getHttpStatus() + " delay=" + delay);
                worker.handler.removeCallbacks(worker.messageTask);
                worker.handler.postDelayed(worker.messageTask, delay);
            }
        }
    }

}
