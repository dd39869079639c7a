/*
 * Plain holder for one analysis session's start and end times, app code, channel and session id.
 */
package com.netease.tech.analysis;

public class AnalysisConfig {

    public long startTime;
    public long endTime;

    public String appCode;
    public String channel;
    public String sessionId;
}
