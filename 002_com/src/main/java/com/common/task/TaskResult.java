/*
 * Outcome of a network task: a result code, where only KOK (200) counts as success and negative
 * codes name error kinds, plus HTTP status, message, exception and elapsed time.
 */
package com.common.task;

public class TaskResult {
	public static final int KOK = 200;
	public static final int KBackendServerError = -5;
	public static final int KBadData = -3;
	public static final int KLocalError = -1;
	public static final int KUserCancel = -2;
	public static final int KNetworkTimeout = -6;

	private int httpStatus;
	private Exception exception;
	/**
	 * Defaults to -1, the KLocalError value, so a result whose code is never set reads as failed.
	 */
	private int resultCode = -1;
	private long timestamp = 0;
	protected String message = "";
	private long elapsed;

	public void setElapsed(long elapsed) {
		this.elapsed = elapsed;
	}

	public void setException(Exception exception) {
		this.exception = exception;
	}

	public int getResultCode() {
		return resultCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Depends only on resultCode; NetworkTask sets httpStatus to 200 even for KBadData results.
	 */
	public boolean isSuccess() {
		return this.resultCode == KOK;
	}

	public int getHttpStatus() {
		return httpStatus;
	}

	public void setHttpStatus(int httpStatus) {
		this.httpStatus = httpStatus;
	}

}
