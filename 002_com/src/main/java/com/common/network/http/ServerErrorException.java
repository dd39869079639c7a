/*
 * Carries the HTTP status code and response body of a failed request. setBody returns the
 * exception, so it can be set and thrown in one expression.
 */
package com.common.network.http;

public class ServerErrorException extends Exception{
	private String body;
	private int statusCode = -1;
	
	public String getBody() {
		return body;
	}

	public ServerErrorException setBody(String body) {
		this.body = body;
		return this;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public ServerErrorException() {
		super("");
	}

}
