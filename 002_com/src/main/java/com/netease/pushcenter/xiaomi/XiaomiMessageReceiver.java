/*
 * Reacts to the results of Xiaomi push client commands. A successful register sets the app's push
 * id as the alias. A successful set-alias then builds an XiaomiAliasRequest carrying that push id,
 * the Xiaomi registration id and PushManager's getPushId as the product. Each step is triggered by
 * the success of the step before it. Nothing happens when XiaomiSupport reports no support.
 */
package com.netease.pushcenter.xiaomi;

import android.content.Context;

import com.common.log.PushLog;
import com.netease.pushcenter.host.PushManager;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class XiaomiMessageReceiver extends PushMessageReceiver {

    @Override
    public void onReceiveMessage(Context context, MiPushMessage message) {
        PushLog.logDebug("", "onReceiveMessage is called. " + message.toString());
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage commandMessage) {
        if (!XiaomiSupport.isSupported()) {
            return;
        }
        String command = commandMessage.getCommand();
        List<String> arguments = commandMessage.getCommandArguments();
        // A null argument list, or one shorter than needed, yields null here rather than an
        // exception.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // Only a result code of 0 counts as success; any other code leaves the alias unset.
            if (commandMessage.getResultCode() == 0) {
                String pushid = PushManager.getInstance().getPushIdForApp(context);
                PushLog.logError("push", "pushxm=" + context.getPackageName());
                MiPushClient.setAlias(context, pushid, null);
            }
        } else if ("set-alias".equals(command)) {
            if (commandMessage.getResultCode() == 0) {
                String pushid = PushManager.getInstance().getPushIdForApp(context);
                String regid = MiPushClient.getRegId(context);
                // Without a registration id there is nothing to bind, so the request is built only
                // when one exists.
                if (regid != null) {
                    XiaomiAliasRequest request = new XiaomiAliasRequest();
                    request.bindAlias(pushid, regid, PushManager.getInstance().getPushId());
                    request.setResultListener(null);
                }
            }
        }
    }
}
