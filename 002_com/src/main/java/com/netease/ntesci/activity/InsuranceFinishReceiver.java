/*
 * Finishes the insurance order activity when a "from_document_refresh" broadcast arrives with its
 * boolean extra insurance set to true. Other actions are ignored. A missing extra defaults to
 * false, so a missing or false extra leaves the activity open.
 */
package com.netease.ntesci.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InsuranceFinishReceiver extends BroadcastReceiver {
    final MyInsuranceOrderActivity activity;

    public InsuranceFinishReceiver(MyInsuranceOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("from_document_refresh".equals(intent.getAction())) {
            boolean insurance = intent.getBooleanExtra("insurance", false);
            if (insurance == true) {
                activity.finish();
            }
        }
    }
}
