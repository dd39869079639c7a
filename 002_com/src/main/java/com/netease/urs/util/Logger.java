/*
 * A static log gate: info needs level 2 or more and errors need 0 or more. The default 0 shows
 * only errors, and a negative level silences both.
 */
package com.netease.urs.util;

import android.util.Log;

public final class Logger {

    public static int level = 0;

    public static void logInfo(String logTag, String logMsg) {

        if (level >= 2) {
            Log.i(logTag, logMsg);
        }
    }

    public static void logError(String logTag, String logMsg, Throwable th) {

        if (level >= 0) {
            Log.e(logTag, logMsg, th);
        }
    }
}
