/*
 * Receives a RequestTask's single result: a parsed reply, a failure with code -1, or code -2 on
 * cancel.
 */
package com.netease.urs.request;

public abstract interface ResponseCallback {

    public abstract void onResult(ApiResponse respData);
}
