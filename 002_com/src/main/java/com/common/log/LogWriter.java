/*
 * Each run opens, in append mode, the file named by PushLog.logPath, the yyyyMMdd day and ".txt".
 * It writes one line and closes the file again.
 */
package com.common.log;

import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Appends one line, with its time, to the day's push log file. */
class LogWriter implements Runnable {
	private final String msg;

	LogWriter(String msg) {
		this.msg = msg;
	}

	@Override
	public void run() {
		Date now = new Date();
		// Fresh formatters are made on every run because SimpleDateFormat must not be shared
		// between threads. Locale.US keeps the digits ASCII.
		String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
		String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
		try (FileWriter out = new FileWriter(PushLog.logPath + day + ".txt", true)) {
			out.write(time + " " + msg + "\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
