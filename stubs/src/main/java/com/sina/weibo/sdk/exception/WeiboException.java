// Stand-in for the Sina Weibo SDK 3.x WeiboException (no registry serves the SDK): a failed Weibo call.
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
    public WeiboException(String message) {
        super(message);
    }
}
