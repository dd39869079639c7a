/*
 * Chooses where to go after registration succeeds, checking LoginActivity's flags in a fixed order
 * so the first true one wins. fromInsurance opens MainActivity with home flag 6, and fromReg
 * broadcasts a refresh and closes. fromGas and isFromGasCharge notify the gas card screens and
 * close with RESULT_OK. needOpenGasRecord opens the gas card record list; otherwise MainActivity
 * opens with home flag 5.
 */
package com.netease.ntesci.activity;

import android.app.Activity;
import android.content.Intent;

import com.netease.ntesci.login.RegisterSuccessListener;

class LoginRegisterListener implements RegisterSuccessListener {
    final LoginActivity activity;

    LoginRegisterListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnRegisterSuccessListener(Activity activity) {

        // Built up front but started only in the fromInsurance and fallback branches; the home
        // flag extra is what differs, 6 versus 5.
        Intent intent = new Intent(activity, MainActivity.class);

        // Flags come from the stored LoginActivity, while start and finish act on the activity
        // passed in by the caller.
        if (this.activity.fromInsurance) {

            intent.putExtra("intent_extra_home_flag", 6);
            activity.startActivity(intent);
            activity.finish();

        } else if (this.activity.fromReg) {
            // Unlike the gas branches, this refresh carries no getUserInfoAgain extra and sets no
            // result.
            final Intent backIntent = new Intent(
                    "from_document_refresh");
            this.activity.sendBroadcast(backIntent);
            activity.finish();
        } else if (this.activity.fromGas) {
            // request_before_login is copied from the launching intent, 0 if absent, so the
            // broadcast carries the same value back.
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
        } else {
            intent.putExtra("intent_extra_home_flag", 5);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
