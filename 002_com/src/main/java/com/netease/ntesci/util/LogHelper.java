/*
 * Logging calls with empty bodies: every level accepts a tag and a message and writes nothing.
 */
package com.netease.ntesci.util;

/**
 * Logging entry points; output is disabled
 */
public class LogHelper {

	public static void logVerbose(String tag, String message) {
	}

	public static void logDebug(String tag, String message) {
	}

	public static void logInfo(String tag, String message) {
	}

	public static void logError(String tag, String message) {
	}

}
