/*
 * Status part of every reply class in this package: each subclass adds only its payload and
 * inherits resultCode and errorMsg.
 */
package com.netease.ntesci.service.response;

/** Envelope of every reply of the insurance API; resultCode 100 is success. */
public class BaseResponse {
    private int resultCode;
    private String errorMsg;

    public int getResultCode() { return resultCode; }
    public void setResultCode(int resultCode) { this.resultCode = resultCode; }
    public String getErrorMsg() { return errorMsg; }
    public void setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; }
}
