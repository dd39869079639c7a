// Stand-in for the QQ Connect SDK's QQAuth (no registry serves the SDK): holds the app's QQToken. No QQ app is
// reachable, so no session is ever made and logout has nothing to clear.
package com.tencent.connect.auth;

import android.content.Context;

public class QQAuth {
    private final QQToken token;

    private QQAuth(QQToken token) {
        this.token = token;
    }

    public static QQAuth createInstance(String appId, Context context) {
        return new QQAuth(new QQToken(appId));
    }

    public QQToken getQQToken() {
        return token;
    }

    public void logout(Context context) {
    }
}
