/*
 * Package-private constructors; HttpRequester.send throws it on connect or read timeouts.
 */
package com.netease.http;

public final class RequestTimeoutException extends Exception {
	RequestTimeoutException() {
		super("");
	}

	RequestTimeoutException(String msg) {
		super(msg);
	}
}
