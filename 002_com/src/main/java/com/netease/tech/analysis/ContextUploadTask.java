/*
 * Wraps a call to analysis.saveCrashReport with the given context in a Runnable, so that save can
 * run later or on another thread.
 */
package com.netease.tech.analysis;

import android.content.Context;

class ContextUploadTask implements Runnable {

    final MobileAnalysis analysis;

    final Context context;

    ContextUploadTask(MobileAnalysis analysis, Context context) {
        super();
        this.analysis = analysis;
        this.context = context;
    }

    @Override
    public void run() {
        analysis.saveCrashReport(context);
    }
}
