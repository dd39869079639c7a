/*
 * Schedules a session start only when the analysis status is 2 and the analysis has been started;
 * otherwise running it does nothing.
 */
package com.netease.tech.analysis;

class ReconnectTask implements Runnable {

    final MobileAnalysis analysis;

    ReconnectTask(MobileAnalysis analysis) {
        super();
        this.analysis = analysis;
    }

    @Override
    public void run() {
        if (analysis.status == 2 && analysis.started) {
            analysis.scheduleSessionStart();
        }
    }
}
