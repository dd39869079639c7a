/*
 * Adds a second outcome, onPayload, to StatusListener, so one listener takes both.
 */
package com.netease.callback;

/** Hears a sign-in: a failure as a status, a success as its payload. */
public interface ExtendedListener extends StatusListener {
	void onPayload(String token, String account, String extra);
}
