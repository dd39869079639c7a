/*
 * Holds one parsed server reply: an integer result code, a message and the raw body text. A new
 * instance has code -1 and an empty message, meaning nothing was parsed, and content stays null
 * until it is set.
 */
package com.netease.urs.request;

public final class ApiResponse {

    protected int code;

    protected String message;

    protected String content;

    public final int getCode() {
        return code;
    }

    public final void setCode(int c) {

        code = c;
    }

    public final void setMessage(String msg) {

        message = msg;
    }

    public final String getMessage() {

        return message;
    }

    public final void setContent(String c) {

        content = c;
    }

    public final String getContent() {

        return content;
    }

    public ApiResponse() {

        code = -1;

        message = "";
    }
}
