/*
 * Carries the code and error text of a reply. An unset resultCode reads 0, which is not the
 * success value.
 */
package com.netease.ntesci.model;

/** Reply of the upload host; 100 is success. */
public class BaseModelJson {
    private int resultCode;
    private String errorMsg;

    public int getResultCode() { return resultCode; }
    public void setResultCode(int resultCode) { this.resultCode = resultCode; }
    public String getErrorMsg() { return errorMsg; }
    public void setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; }
}
