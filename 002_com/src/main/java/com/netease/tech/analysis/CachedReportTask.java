/*
 * Uploads one cached event file. It reads the whole file as text, decodes that text with
 * analysis.method2 to count the events, and posts the raw text together with the app key. After a
 * successful post it drops the counted events from the cache, or deletes the file when none could
 * be counted. A missing file or a read error ends the run quietly and leaves the file in place.
 */
package com.netease.tech.analysis;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CachedReportTask implements Runnable {

    final MobileAnalysis analysis;

    final Context context;
    final String fileName;

    CachedReportTask(MobileAnalysis analysis, Context context, String fileName) {
        super();
        this.analysis = analysis;
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        try {
            FileInputStream stream = context.openFileInput(fileName);
            StringBuffer buffer = new StringBuffer();
            byte[] data = new byte[512];
            int bytesRead = 0;
            // Reads 512 bytes at a time until end of stream and appends each chunk as text.
            while ((bytesRead = stream.read(data)) != -1) {
                buffer.append(new String(data, 0, bytesRead));
            }
            stream.close();

            if (buffer.length() != 0) {
                int cachedEventsCount = 0;
                // count the cached events
                try {
                    // The count comes from passing the text through MessageCodec.toBytes and
                    // method2, then reading the result as a JSON array. If any of that throws,
                    // including UnsatisfiedLinkError, the count stays 0.
                    cachedEventsCount = new JSONArray(analysis.method2(MessageCodec.toBytes(buffer.toString()), analysis.appKey)).length();
                } catch (UnsatisfiedLinkError e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                JSONObject json = new JSONObject();
                try {
                    json.put("p", analysis.appKey);
                    json.put("d", buffer);
                    // The post runs only when a network is connected. The buffer text is sent as
                    // read, not the decoded array.
                    if (analysis.isNetworkConnected(context) && analysis.postData("http://analytics.service.example/cdp", json.toString(), false)) {
                        // A count of zero means the content could not be read as events, so the
                        // whole file is removed instead of trimmed.
                        if (cachedEventsCount > 0) {
                            analysis.dropCachedEvents(context, fileName, cachedEventsCount);
                        } else {
                            // delete cache for the invalid ones
                            analysis.deleteCache(context, fileName);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        }
    }
}
