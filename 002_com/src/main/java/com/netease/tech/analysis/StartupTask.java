/*
 * Saves pending events through the analysis app context, then clears flushScheduled once the save
 * returns.
 */
package com.netease.tech.analysis;

class StartupTask implements Runnable {

    final MobileAnalysis analysis;

    StartupTask(MobileAnalysis analysis) {
        super();
        this.analysis = analysis;
    }

    @Override
    public void run() {
        analysis.saveEvents(analysis.appContext);
        analysis.flushScheduled = false;
    }
}
