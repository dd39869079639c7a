/*
 * A one-method callback; JsCallbackContext implements it to pass a status on to a page.
 */
package com.netease.callback;

/** Receives a status passed back later, e.g. from a page opened for a result. */
public interface ResultCallback {
	void onResult(int status);
}
