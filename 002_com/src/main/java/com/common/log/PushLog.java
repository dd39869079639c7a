/*
 * Static logger that writes to Logcat when level reaches each method's threshold: 0 for errors, 2
 * for info and 3 for debug. While writeToFile is set, messages are also posted as LogWriter jobs
 * to a dedicated handler thread. That thread runs them one at a time in posting order.
 */
package com.common.log;

import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.io.File;

public class PushLog {
	/**
	 * The default of -4 is below every threshold, so nothing is logged.
	 */
	public static int level = -4;
	private static boolean writeToFile = false;

	static String logPath = Environment.getExternalStorageDirectory() + File.separator + "ntespush_log_";

	private static Handler handler = null;

	static {
		HandlerThread thread = new HandlerThread("push_log");
		thread.start();
		handler = new Handler(thread.getLooper());
	}

	public static void logError(String TAG, String msg) {
		if (level >= 0) {
			Log.e(TAG, msg);
			if (writeToFile) {
				appendToFile(msg);
			}
		}
	}

	public static void logError(String TAG, String msg, Throwable tr) {
		if (level >= 0) {
			Log.e(TAG, msg, tr);
			if (writeToFile) {
				appendToFile(msg);
			}
		}
	}
	
	public static void logInfo(String TAG, String msg) {
		if (level >= 2) {
			Log.i(TAG, msg);
			if (writeToFile) {
				appendToFile(msg);
			}
		}
	}
	
	public static void logDebug(String TAG, String msg) {
		if (level >= 3) {
			Log.d(TAG, msg);
			if (writeToFile) {
				appendToFile(msg);
			}
		}
	}
	
	private static void appendToFile(String msg) {
		handler.post(new LogWriter(msg));
	}

}
