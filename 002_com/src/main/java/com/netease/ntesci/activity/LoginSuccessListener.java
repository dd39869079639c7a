/*
 * Routes the user after login succeeds, based on LoginActivity's state, with the first matching
 * case winning. A non-empty backUrl takes priority: it broadcasts a refresh marked "insurance" and
 * opens that URL in NTESCIBaseWebViewActivity. The remaining cases, in order, are fromInsurance
 * (home flag 6), fromReg (refresh broadcast) and fromHome (home flag 0). Then come the two gas
 * card flags (gas login and user-info refresh broadcasts, RESULT_OK), needOpenGasRecord (record
 * list), and finally the default home flag 5.
 */
package com.netease.ntesci.activity;

import android.app.Activity;
import android.content.Intent;

import com.netease.ntesci.app.NTESCIBaseWebViewActivity;
import com.netease.ntesci.login.RegisterSuccessListener;
import com.netease.ntesci.util.LogHelper;

class LoginSuccessListener implements RegisterSuccessListener
{
    final LoginActivity activity;

    LoginSuccessListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void OnRegisterSuccessListener(Activity activity)
    {
        LogHelper.logDebug("login", "RegisterSuccess");
        Intent intent = new Intent(activity, MainActivity.class);

        // Both null and "" count as no back URL, e.g. a backUrl of "" falls through to the
        // fromInsurance check.
        if (this.activity.backUrl != null && !this.activity.backUrl.equals(""))
        {
            LogHelper.logDebug("login", "backurl == null");
            final Intent backIntent = new Intent(
                    "from_document_refresh");
            backIntent.putExtra("insurance", true);
            this.activity.sendBroadcast(backIntent);
            // This is the only branch that does not call finish on the activity.
            NTESCIBaseWebViewActivity.openUrl(activity, this.activity.backUrl, true, true);
        }
        else if (this.activity.fromInsurance)
        {
            intent.putExtra("intent_extra_home_flag", 6);
            activity.startActivity(intent);
            activity.finish();
        }
        else if (this.activity.fromReg)
        {
            final Intent backIntent = new Intent(
                    "from_document_refresh");
            this.activity.sendBroadcast(backIntent);
            activity.finish();
        }
        else if (this.activity.fromHome)
        {
            // fromHome maps to flag 0, while fromInsurance uses 6 and the fallback uses 5.
            intent.putExtra("intent_extra_home_flag", 0);
            activity.startActivity(intent);
            activity.finish();
        }
        else if (this.activity.fromGas)
        {
            LogHelper.logError("gascard", "isFromGas");
            // The original request_before_login extra, defaulting to 0, is forwarded unchanged in
            // the "login_at_gascard" broadcast.
            int request_before_login = activity.getIntent().getIntExtra(
                    "request_before_login", 0);
            Intent intent_login_at_gas = new Intent(
                    "login_at_gascard");
            intent_login_at_gas.putExtra("request_before_login",
                    request_before_login);
            this.activity.sendBroadcast(intent_login_at_gas);
            Intent intent_refresh = new Intent(
                    "from_document_refresh");
            intent_refresh.putExtra("getUserInfoAgain", true);
            this.activity.sendBroadcast(intent_refresh);
            // setResult precedes finish so that the launching screen receives RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
        else if (this.activity.isFromGasCharge)
        {
            LogHelper.logError("gascard", "isFromGasCharge");
            int request_before_login = activity.getIntent().getIntExtra(
                    "request_before_login", 0);
            Intent intent_login_at_gas = new Intent(
                    "login_at_gascard");
            intent_login_at_gas.putExtra("request_before_login",
                    request_before_login);
            this.activity.sendBroadcast(intent_login_at_gas);
            Intent intent_refresh = new Intent(
                    "from_document_refresh");
            intent_refresh.putExtra("getUserInfoAgain", true);
            this.activity.sendBroadcast(intent_refresh);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
        else if (this.activity.needOpenGasRecord)
        {
            // Sets is_from_message on the record screen's intent; the login screen finishes right
            // after starting it.
            Intent record_intent = new Intent(activity, GasCardRecordActivity.class);
            record_intent.putExtra("is_from_message", true);
            activity.startActivity(record_intent);
            activity.finish();
        }
        else
        {
            intent.putExtra("intent_extra_home_flag", 5);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
