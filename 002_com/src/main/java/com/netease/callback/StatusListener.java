/*
 * A callback taking a numeric code and its message; ExtendedListener builds on it.
 */
package com.netease.callback;

/** Hears the outcome of an account request: a status code and its text. */
public interface StatusListener {
	void onStatus(int code, String message);
}
