/*
 * Parses the bridge URLs a page loads, finds the named plugin and runs the method. Answers go back
 * as scripts run in the same WebView. Each call gets a JsCallbackContext, which sends its answer
 * through sendCallback. Every script passes through run, which queues it until notifyReady and
 * then posts it to the UI thread.
 */
package com.netease.jsbridge;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Native side of the page bridge. A page calls
 * {@code ldjsbridge://PluginName/method?callback=ID&params=JSON}; the plugin registered under
 * that name answers through {@code window.LDCIJsBridge.onCallback(ID, result)}. Scripts sent
 * before the page reported ready wait until then.
 */
public class JsBridge {
    private final Activity activity;
    private final WebView webView;
    /**
     * addPlugin lowercases the keys and lookups lowercase the URL host, so plugin names match in
     * any case.
     */
    private final Map<String, JsPlugin> plugins = new HashMap<String, JsPlugin>();
    /**
     * Scripts held back until notifyReady, kept in the order they were asked for.
     */
    private final List<String> pending = new ArrayList<String>();
    private boolean ready;

    public JsBridge(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public Activity getActivity() {
        return activity;
    }

    public void addPlugin(String name, JsPlugin plugin) {
        plugin.activityInterface = this;
        plugins.put(name.toLowerCase(), plugin);
    }

    public void handleBridgeUrl(String url) {
        Uri uri = Uri.parse(url);
        String method = uri.getPath() == null ? "" : uri.getPath().replace("/", "").toLowerCase();
        JsCallbackContext callback = new JsCallbackContext(this, uri.getQueryParameter("callback"));
        String params = uri.getQueryParameter("params");
        JSONObject json;
        try {
            json = params == null ? new JSONObject() : new JSONObject(params);
        } catch (JSONException e) {
            // Params that are not valid JSON answer the callback with 0, as an unknown plugin or
            // method does below.
            callback.sendResult(0);
            return;
        }
        JsPlugin plugin = uri.getHost() == null ? null : plugins.get(uri.getHost().toLowerCase());
        if (plugin == null || !plugin.execute(method, new JsParams(json), callback)) {
            callback.sendResult(0);
        }
    }

    void sendCallback(String callbackId, String result) {
        // The result is pasted in as a script expression, so it must be a number or JSON text; the
        // guard skips the call on pages that lack the bridge object.
        run("window.LDCIJsBridge&&LDCIJsBridge.onCallback(" + JSONObject.quote(callbackId) + "," + result + ")");
    }

    public void dispatchEvent(String name) {
        // Fires a plain document event under the quoted name; the event neither bubbles nor can be
        // cancelled.
        run("(function(){var e=document.createEvent('Events');e.initEvent(" + JSONObject.quote(name)
                + ",false,false);document.dispatchEvent(e);})()");
    }

    public void notifyReady() {
        // This is set before the flush so that run sends the queued scripts instead of adding them
        // again to the list being walked.
        ready = true;
        for (String script : pending) {
            run(script);
        }
        pending.clear();
    }

    private void run(final String script) {
        if (!ready) {
            pending.add(script);
            return;
        }
        // A WebView must be driven from its UI thread, so a call from any other thread is posted
        // there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:" + script);
            }
        });
    }
}
