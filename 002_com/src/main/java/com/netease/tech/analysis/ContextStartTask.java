/*
 * Wraps a call to analysis.saveEvents with the given context in a Runnable, so the save can run
 * later or on another thread.
 */
package com.netease.tech.analysis;

import android.content.Context;

class ContextStartTask implements Runnable {

    final MobileAnalysis analysis;

    final Context context;

    ContextStartTask(MobileAnalysis analysis, Context context) {
        super();
        this.analysis = analysis;
        this.context = context;
    }

    @Override
    public void run() {
        analysis.saveEvents(context);
    }
}
