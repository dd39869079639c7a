/*
 * Process-wide singleton holding the analytics agent's state. setHandler stores the work thread's
 * Handler, and init stores the application context, the backup id and the extra info. onStart and
 * onStop switch sessionActive on and off.
 */
package com.netease.tech.analysis;

import android.content.Context;
import android.os.Handler;

/**
 * State of the analytics agent: its work thread, the app it reports for (with the fallback
 * device id and extra info given at initialize) and whether a session is running.
 */
class AgentManager {
    private static final AgentManager instance = new AgentManager();
    private Handler handler;
    private Context context;
    private String backupId;
    private String extra;
    private boolean sessionActive;

    static AgentManager getInstance() {
        return instance;
    }

    void setHandler(Handler handler) {
        this.handler = handler;
    }

    void init(Context context, String backupId, String extra) {
        // Only the application context is kept, so a passed activity isn't held by the singleton.
        this.context = context.getApplicationContext();
        this.backupId = backupId;
        this.extra = extra;
    }

    void onStart(Context context) {
        sessionActive = true;
    }

    void onStop(Context context) {
        sessionActive = false;
    }
}
