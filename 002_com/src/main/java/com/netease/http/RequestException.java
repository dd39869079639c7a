/*
 * Thrown by HttpRequester.send for failures other than timeouts and non-200 statuses.
 */
package com.netease.http;

public final class RequestException extends Exception {
	public RequestException() {
		super("");
	}

	public RequestException(String msg) {
		super(msg);
	}
}
