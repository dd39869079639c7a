// Stand-in for the QQ Connect SDK's QQToken (no registry serves the SDK): the app's QQ credentials; no access token is ever granted.
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;

    public QQToken(String appId) {
        this.appId = appId;
    }
}
