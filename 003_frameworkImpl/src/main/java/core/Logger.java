/*
 * Writes debug messages to the Android log under the tag "apkplug".
 */
package core;

import android.util.Log;

public final class Logger {
	public static void debug(String msg) {
		Log.d("apkplug", msg);
	}
}
