/*
 * Runs after a successful login or registration and routes based on flags of the LoginActivity
 * that created it. When fromGas or isFromGasCharge is set, it broadcasts "login_at_gascard" with
 * the original request_before_login value, plus a "from_document_refresh" asking for user info
 * again, then finishes with RESULT_OK. needOpenGasRecord opens the gas card record screen. The
 * screen is finished in every case.
 */
package com.netease.ntesci.activity;

import android.app.Activity;
import android.content.Intent;

import com.netease.ntesci.login.RegisterSuccessListener;

class LoginRegisterFinishListener implements RegisterSuccessListener {
    final LoginActivity activity;

    LoginRegisterFinishListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnRegisterSuccessListener(Activity activity) {
        if (this.activity.fromGas) {
            // Defaults to 0 when the launching intent has no request_before_login extra.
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
        } else if (this.activity.isFromGasCharge) {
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
        } else if (this.activity.needOpenGasRecord) {
            Intent record_intent = new Intent(activity, GasCardRecordActivity.class);
            record_intent.putExtra("is_from_message", true);
            activity.startActivity(record_intent);
            activity.finish();
        }
        activity.finish();
    }
}
