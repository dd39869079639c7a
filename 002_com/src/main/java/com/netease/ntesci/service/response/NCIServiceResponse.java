/*
 * Holds the outcome of a service call as either a network error or a return code with a
 * description, and every getter that reads both lets a set network error take precedence.
 */
package com.netease.ntesci.service.response;

import com.net.http.HttpError;

public class NCIServiceResponse {
    private HttpError networkError;
    private int retCode;
    private String retDesc;

    /**
     * Success needs no network error and a code from 200 to 299; for example, 200 and 299 pass,
     * while 300 fails.
     */
    public boolean isSuccess() {
        return this.networkError == null && this.retCode >= 200 && this.retCode < 300;
    }

    /**
     * Gives the same result as getErrorDesc, so a network error's message replaces the stored
     * description.
     */
    public String getRetDesc() {
        return getErrorDesc();
    }

    public String getErrorDesc() {
        return this.networkError != null ? this.networkError.getMessage() : this.retDesc;
    }

    public void setRetDesc(String retDesc) {
        this.retDesc = retDesc;
    }

    public int getRetCode() {
        // A network error hides the stored code and yields -100 instead.
        return this.networkError != null ? -100 : this.retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public HttpError getNetworkError() {
        return this.networkError;
    }

    public void setNetworkError(HttpError networkError) {
        this.networkError = networkError;
    }
}
