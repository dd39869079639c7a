package com.netease.pushcenter.xiaomi;

import android.content.Context;

import com.common.log.PushLog;
import com.netease.pushcenter.host.PushManager;
import com.xiaomi.mipush.sdk.d;
import com.xiaomi.mipush.sdk.f;
import com.xiaomi.mipush.sdk.g;
import com.xiaomi.mipush.sdk.j;

import java.util.List;

public class XiaomiMessageReceiver extends j {

    @Override
    public void a(Context context, g message) {
        PushLog.logDebug("", "onReceiveMessage is called. " + message.toString());
    }

    @Override
    public void a(Context context, f commandMessage) {
        if (!XiaomiSupport.isSupported()) {
            return;
        }
        String command = commandMessage.a();
        List<String> arguments = commandMessage.b();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (commandMessage.c() == 0) {
                String pushid = PushManager.getInstance().getPushIdForApp(context);
                PushLog.logError("push", "pushxm=" + context.getPackageName());
                d.b(context, pushid, null);
            }
        } else if ("set-alias".equals(command)) {
            if (commandMessage.c() == 0) {
                String pushid = PushManager.getInstance().getPushIdForApp(context);
                String regid = d.f(context);
                if (regid != null) {
                    XiaomiAliasRequest request = new XiaomiAliasRequest();
                    request.bindAlias(pushid, regid, PushManager.getInstance().getPushId());
                    request.setResultListener(null);
                }
            }
        }
    }
}
