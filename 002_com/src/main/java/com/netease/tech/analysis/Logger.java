/*
 * Thin wrappers over android.util.Log at the debug, info, warn and error levels, so the agent logs
 * through one class.
 */
package com.netease.tech.analysis;

import android.util.Log;

/** Log of the analytics agent. */
class Logger {
    static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
