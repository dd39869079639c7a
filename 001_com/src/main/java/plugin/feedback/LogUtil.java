/*
 * Static pass-throughs to android.util.Log at info and debug level; each caller picks its own tag.
 */
package plugin.feedback;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
