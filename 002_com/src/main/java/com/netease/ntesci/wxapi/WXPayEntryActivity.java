/*
 * Receives WeChat's callback intent and hands it to the WeChat SDK, which reports the result
 * through onResp. A pay response's errCode goes to the app as the action_wx_pay_finish broadcast,
 * and the screen closes without showing anything.
 */
package com.netease.ntesci.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Where WeChat returns a payment's result: passes its error code to the waiting pay screen or page
 * as the "action_wx_pay_finish" broadcast, then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        // handleIntent dispatches to onReq or onResp, and finish follows at once.
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are forwarded; any other response type sends nothing.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent("action_wx_pay_finish");
            // setPackage limits delivery to receivers in this app.
            intent.setPackage(getPackageName());
            intent.putExtra("intent_extra_pay_err_code", resp.errCode);
            sendBroadcast(intent);
        }
    }
}
