/*
 * Maps URS status codes to fixed user text, with 401 and 427 sharing one text.
 */
package com.common.util;

/**
 * Text shown for a failed account (URS) call; null for failures that never reached the server,
 * so the caller shows its network message instead.
 */
public class ErrorMessages {
    public static String getErrorMessage(int status, String content) {
        switch (status) {
            case 401:
            case 427:
                return "登录已失效，请重新登录";
            case 412:
                return "尝试次数过多，请稍后再试";
            case 420:
                return "账号不存在";
            case 460:
                return "账号或密码错误";
            default:
                // A negative status gives null; any other unlisted status passes the server's
                // content through.
                return status < 0 ? null : content;
        }
    }
}
