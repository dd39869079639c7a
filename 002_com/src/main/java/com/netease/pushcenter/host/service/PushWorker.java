/*
 * Coordinates the push client: it keeps a server IP, a registered push id and one outstanding
 * message request, with their data in PushStore, and schedules work on a Handler.
 * tryRequestMessages is the entry point; it sends only when the network is up, a push id exists
 * with no pending refresh and an IP is known, otherwise it starts the missing lookup. Results
 * return through IpCallback, PushIdCallback and MessageCallback, which clear the matching request
 * field, update the counters and repost messageTask, ipRefreshTask or pushIdRetryTask. Adding or
 * removing apps marks the push id for refresh.
 */
package com.netease.pushcenter.host.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;

import com.common.log.PushLog;
import com.common.network.ConnectionHelper;
import com.common.network.HashUtil;
import com.netease.pushcenter.host.HostConfig;
import com.netease.pushcenter.host.app.AppItem;
import com.netease.pushcenter.host.request.IpListRequest;
import com.netease.pushcenter.host.request.RegisterRequest;
import com.netease.pushcenter.host.request.SubscribeRequest;

import java.util.ArrayList;
import java.util.List;

public class PushWorker {
    /**
     * Cap for both failure counters; once it is reached, computeRetryDelay switches to its longest
     * wait.
     */
    final int maxRetryCount = 3;

    Context context;
    PushStore store;
    /**
     * Bound to the looper of the thread that creates the worker, so posted tasks run there.
     */
    Handler handler = new Handler();

    /**
     * Ids already broadcast, oldest first, trimmed to 200 by MessageCallback.
     */
    List<String> receivedIds = new ArrayList<String>();
    /**
     * A non-null request field means that request is in flight; each callback sets its field back
     * to null.
     */
    IpListRequest ipRequest = null;
    long lastIpRequestTime = 0;
    Runnable ipRefreshTask = new IpRefreshTask(this);
    RegisterRequest pushIdRequest = null;
    SubscribeRequest messageRequest;

    private long lastMessageRequestTime = 0;
    int messageFailCount = 0;
    int pushIdErrorCount = 0;

    /**
     * The store must exist before requestIp, since IpCallback reads and writes it.
     */
    public PushWorker(Context context) {
        this.context = context;
        store = new PushStore(this);
        requestIp();
    }

    public void scheduleAlarm(Context context) {
        AlarmManager manager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent();
        intent.setAction("com.netease.pushcenter.ACTION_TRIGGER");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Fires every 300,000 ms starting 2000 ms from now, waking the device.
        manager.setRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + 2000, 5 * 60000, pendingIntent);
    }

    public void onIdle() {
        PushLog.logDebug("push_log", "idle");
    }

    public void tryRequestMessages() {
        // Order matters through short-circuiting: offline nothing is requested, and without a
        // usable push id requestPushId runs but the IP check is skipped.
        if (ConnectionHelper.getInstance().isNetworkConnected(context)
                && isPushIdReady() && isIpReady()) {
            sendMessageRequest();
        } else {
            PushLog.logDebug("push_log", "checkPushId is false");
        }
    }

    private boolean isIpReady() {
        boolean ok = true;
        // An empty IP blocks sending and starts a lookup; a known IP older than 43,200,000 ms
        // still counts as ready while a refresh starts.
        if (HashUtil.isEmpty(store.getIp())) {
            requestIp();
            ok = false;
        } else if (System.currentTimeMillis() - lastIpRequestTime >= 43200000/* 12小时 */) {
            requestIp();
        }
        return ok;
    }

    private boolean isPushIdReady() {
        boolean ok = true;
        if (HashUtil.isEmpty(store.getPushId())
                || store.isNeedsPushIdRefresh()) {
            requestPushId();
            ok = false;
        }
        return ok;
    }

    final void requestIp() {
        // Only one IP request at a time; the timestamp is taken when it starts, not when it
        // answers.
        if (ipRequest == null) {
            lastIpRequestTime = System.currentTimeMillis();
            ipRequest = new IpListRequest();
            ipRequest.setResultListener(new IpCallback(this));
        }
    }

    final synchronized void requestPushId() {
        ArrayList<AppItem> apps = null;
        if (store != null) {
            apps = store.getAppItems();
        }
        if (pushIdRequest != null) {
            PushLog.logDebug("push_log",
                    "getPushIdRequest is running");
        } else if (!TextUtils.isEmpty(store.getIp())) {
            try {
                pushIdRequest = new RegisterRequest(apps, store.getIp());
            } catch (Exception e) {
                PushLog.logDebug("push_log", "no valid appid");
            }
            if (pushIdRequest != null) {
                String curApp = pushIdRequest.getAppIds();
                PushLog.logDebug("push_log",
                        "request pushid app=" + curApp);
                pushIdRequest.setResultListener(new PushIdCallback(this,curApp));
            }
        }
    }

    final void onPushIdChanged(String nowPushId, String pushIdStatus) {
        // pushIdStatus holds the requested app ids; when the new id differs, it is kept as the
        // previous id and the running message request is cancelled, or a new one started.
        if (store != null && nowPushId != null && !nowPushId.equals(pushIdStatus)) {
            store.setPreviousPushId(pushIdStatus);
            store.setPushId(nowPushId);
            if (messageRequest != null) {
                messageRequest.cancel(true);
            } else {
                tryRequestMessages();
            }
        }
    }

    final void sendMessageRequest() {
        String pushId = store.getPushId();
        String ip = store.getIp();
        // Besides repeating the readiness conditions, this refuses to start while an earlier
        // request still reports running.
        if (!HashUtil.isEmpty(pushId) && !HashUtil.isEmpty(ip)
                && ConnectionHelper.getInstance().isNetworkConnected(context)
                && (messageRequest == null || !messageRequest.isRunning())) {
            PushLog.logDebug("push_log", "make a request for id="
                    + pushId);
            // Read by computeRetryDelay and by onTrigger's 600,000 ms age check.
            lastMessageRequestTime = System.currentTimeMillis();
            messageRequest = new SubscribeRequest(ip, pushId);
            messageRequest.setResultListener(new MessageCallback(this));
        }
    }

    // wake lock

    PowerManager.WakeLock wakeLock = null;

    final void acquireWakeLock() {
        // A lock is created and acquired only when this worker holds none; it uses HostConfig's
        // context.
        if (wakeLock == null && HostConfig.getInstance().getContext() != null) {
            try {
                PowerManager pm = ((PowerManager) HostConfig.getInstance()
                        .getContext().getSystemService(Context.POWER_SERVICE));
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, this
                        .getClass().getCanonicalName());
                wakeLock.acquire();
            } catch (Exception e) {
                // ignore
            }
        }
    }

    final void releaseWakeLock() {
        // Nulling after release lets the next acquireWakeLock create a new lock.
        if (wakeLock != null && wakeLock.isHeld()) {
            try {
                wakeLock.release();
                wakeLock = null;
            } catch (Exception e) {
                // ignore
            }
        }
    }

    // Runnables
    Runnable messageTask = new MessageTask(this);

    /**
     * 计算重试时间
     */
    long computeRetryDelay(int failCount) {
        // More than 600,000 ms since the last request retries after 1 ms; otherwise 3 or more
        // failures wait 600,000 ms and fewer wait failCount × 10,000, e.g. 2 gives 20,000 ms.
        long delay = 0;
        if (System.currentTimeMillis() - lastMessageRequestTime > 600000) {
            delay = 1;
        } else if (failCount >= maxRetryCount) {
            delay = 600000;
        } else {
            delay = failCount * 10000;
        }
        return delay;
    }

    Runnable pushIdRetryTask = new RefreshTask(this);

    public void onTrigger(Context context) {
        long now = System.currentTimeMillis();
        // A request older than 600,000 ms is cancelled rather than waited on; otherwise
        // tryRequestMessages runs, which starts nothing new while a request is running.
        if (messageRequest != null
                && now - lastMessageRequestTime >= 600000) {
            PushLog.logDebug("push_log", "trigger cancel");
            messageRequest.cancel(true);
        } else {
            tryRequestMessages();
        }

    }

    public void addOrUpdateApp(AppItem item) {
        if (store == null || item == null) {
            return;
        }
        boolean changed = false;
        ArrayList<AppItem> list = store.getAppItems();
        int i = 0;
        for (i = 0; i < list.size(); ++i) {
            AppItem curItem = list.get(i);
            // Apps are matched by package name; a matching entry only has its push id updated, and
            // the loop breaks with i below the size.
            if (!curItem.getPackageName().equals(item.getPackageName())) {
                continue;
            }
            if (!curItem.getPushId().equals(item.getPushId())) {
                curItem.setPushId(item.getPushId());
                changed = true;
            }
            break;
        }

        // i equals the size only when nothing matched, so the item is appended; an empty list is
        // the same case.
        if (list.size() == 0 || i == list.size()) {
            list.add(item);
            changed = true;
        }
        if (changed) {
            PushLog.logDebug("push_log",
                    "add APP " + item.getPackageName());
            store.saveAppItems();
            // Any change flags the push id, so the next tryRequestMessages registers again with
            // the new app set.
            store.setNeedsPushIdRefresh(true);
        }
    }

    public void removeApp(String packageName) {
        ArrayList<AppItem> list = store.getAppItems();
        boolean changed = false;
        for (int i = 0; i < list.size(); ++i) {
            if (list.get(i).getPackageName().equals(packageName)) {
                list.remove(i);
                changed = true;
                break;
            }
        }

        if (changed) {
            PushLog.logDebug("push_log", "remove APP "
                    + packageName);
            store.saveAppItems();
            store.setNeedsPushIdRefresh(true);
            // With the last app gone the push id is cleared and a running request cancelled, so
            // sendMessageRequest starts nothing until a new id is set.
            if (list.size() == 0) {
                store.setPushId("");
                if (messageRequest != null) {
                    messageRequest.cancel(true);
                }
            }
        }
    }
}
