package com.common.network.http;

/**
 * Request aborted by a connect or socket timeout
 */
public class RequestAbortedException extends Exception {
	/**
	 * Package-private, so only classes in this package can construct it.
	 */
	RequestAbortedException(String message) {
		super(message);
	}

	RequestAbortedException() {
		super("");
	}
}
