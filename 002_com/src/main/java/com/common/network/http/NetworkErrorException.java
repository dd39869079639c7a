/*
 * Checked exception that open throws for failures other than timeouts and HTTP status errors.
 */
package com.common.network.http;

/**
 * Network error
 */
public class NetworkErrorException extends Exception {
	public NetworkErrorException(String message) {
		super(message);
	}

	public NetworkErrorException() {
		super("");
	}
}
