/*
 * Thrown by HttpRequester.send for any reply other than 200, redirects included.
 */
package com.netease.http;

public final class HttpStatusException extends Exception {

	public HttpStatusException() {
		super("");
	}

	/**
	 * @param msg
	 */
	public HttpStatusException(String msg) {
		super(msg);
	}
}
