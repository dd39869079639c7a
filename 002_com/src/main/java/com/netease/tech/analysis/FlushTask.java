/*
 * Runnable that asks the analysis object to schedule a session start whenever it runs, with no
 * conditions.
 */
package com.netease.tech.analysis;

class FlushTask implements Runnable {

    final MobileAnalysis analysis;

    FlushTask(MobileAnalysis analysis) {
        super();
        this.analysis = analysis;
    }

    @Override
    public void run() {
        analysis.scheduleSessionStart();
    }
}
