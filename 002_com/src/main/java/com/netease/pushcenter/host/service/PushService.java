/*
 * Android service that hosts the single PushWorker and routes start intents to it. onCreate sets
 * up HostConfig, listens for screen-on and creates the static worker once per process;
 * onStartCommand reads the action extra to trigger a poll, register an app and schedule the alarm,
 * or unregister an app. It returns START_STICKY and, when destroyed, sends itself a trigger intent
 * so the service is started again.
 */
package com.netease.pushcenter.host.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.common.log.PushLog;
import com.common.network.HashUtil;
import com.netease.pushcenter.host.HostConfig;
import com.netease.pushcenter.host.app.AppItem;

public class PushService extends Service {

    /**
     * Static, so the worker with its store and pending requests outlives a destroyed service
     * instance in the same process.
     */
    static PushWorker worker;
    ScreenOnReceiver screenReceiver = null;

    @Override
    public void onCreate() {
        super.onCreate();
        PushLog.logError("push_log", "onCreate");
        HostConfig.getInstance().init(this);
        screenReceiver = new ScreenOnReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(screenReceiver, filter);

        synchronized (this) {
            // The worker is created only while null, so a recreated service reuses the existing
            // one.
            if (worker == null) {
                PushLog.logError("push_log", "onCreate mWorker=null");
                worker = new PushWorker(getApplicationContext());
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        PushLog.logError("push_log", "onStart" + startId + " intent="
                + intent);
        HostConfig.getInstance().init(this);
        if (worker != null) {
            // A null intent, which a sticky restart delivers, is handled as a trigger.
            if (intent != null) {
                String action = intent.getStringExtra("com.netease.tech.pushcenter.action");
                if ("trigger".equals(action)) {
                    worker.onTrigger(this);
                } else if ("schedule_start".equals(action)) {
                    String data = intent.getStringExtra("appitem");
                    // An empty appitem extra changes nothing and only logs idle; JSON that fails
                    // to parse is logged and dropped.
                    if (!HashUtil.isEmpty(data)) {
                        PushLog.logDebug("push_log",
                                "Start with id");
                        AppItem item = new AppItem();
                        if (item.parseJson(data)) {
                            worker.addOrUpdateApp(item);
                            // Calling this on each registration replaces the earlier repeating
                            // alarm, since the PendingIntent has the same request code and
                            // FLAG_UPDATE_CURRENT.
                            worker.scheduleAlarm(this);
                            worker.tryRequestMessages();
                        } else {
                            PushLog.logError("push_log","AppItem is invalid..");
                        }
                    } else {
                        worker.onIdle();
                    }
                } else if ("unregister".equals(action)) {
                    String packageName = intent
                            .getStringExtra("package_name");
                    worker.removeApp(packageName);
                    worker.tryRequestMessages();
                }
            } else {
                worker.onTrigger(this);
            }
        }
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PushLog.logDebug("push_log", "onDestroy");
        if (screenReceiver != null) {
            try {
                unregisterReceiver(screenReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The restart intent is the same trigger intent the receivers send; a failure to start is
        // ignored.
        Intent intent = new Intent();
        intent.setAction("com.netease.tech.pushcenter.ACTION_BOOT");
        intent.setPackage(getPackageName());
        intent.putExtra("com.netease.tech.pushcenter.action", "trigger");
        try {
            startService(intent);
        } catch (Exception e) {

        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound.
        return null;
    }
}
