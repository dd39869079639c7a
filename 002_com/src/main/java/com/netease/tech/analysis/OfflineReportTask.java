/*
 * Sends a session-start report with no events. It builds a one-element JSON array holding the
 * analysis header, a session id and an empty event list, encodes it through method1 and
 * MessageCodec.toText, and posts it with the app key.
 */
package com.netease.tech.analysis;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OfflineReportTask implements Runnable {

    final MobileAnalysis analysis;

    OfflineReportTask(MobileAnalysis analysis) {
        super();
        this.analysis = analysis;
    }

    @Override
    public void run() {
        try {
            JSONArray array = new JSONArray();
            // The session id joins the device id and begin time with an underscore; for example,
            // device id "abc" and beginTime 1000 give "abc_1000".
            String session = analysis.deviceId + "_" + analysis.beginTime;
            JSONObject json = new JSONObject();
            json.put("i", analysis.buildHeader());
            json.put("s", session);
            json.put("e", new JSONArray());
            array.put(json);
            final String jsonWithEnrypt = MessageCodec.toText(MobileAnalysis.getInstance().method1(array.toString(), analysis.appKey));

            json = new JSONObject();
            json.put("p", analysis.appKey);
            json.put("d", jsonWithEnrypt);
            String content = json.toString();

            // Status becomes 3 before the post, so it changes even if the post fails. A
            // JSONException or UnsatisfiedLinkError thrown earlier skips the post and leaves
            // status unchanged.
            analysis.status = 3;
            analysis.postData("http://analytics.service.example/cst?appcode=" + analysis.appKey, content, true);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        } catch (JSONException e) {
        }
    }
}
