/*
 * Base class for bridge plugins. JsBridge.addPlugin sets activityInterface before any call can
 * reach the plugin, and execute receives the method name already lowercased.
 */
package com.netease.jsbridge;

/**
 * A group of native calls a page can make through the bridge, named by its class; execute
 * answers one call and returns false for a method the plugin does not have.
 */
public abstract class JsPlugin {
    /** The bridge of the page that called, with its activity. */
    protected JsBridge activityInterface;

    public abstract boolean execute(String method, JsParams params, JsCallbackContext callbackContext);
}
