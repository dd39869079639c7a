/*
 * Opens the order detail screen for the policy given at construction: the host's car info goes in
 * as a serializable extra, the policy's flow ID as a separate extra, and the host's context starts
 * the activity.
 */
package com.netease.ntesci.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.netease.ntesci.activity.InsuranceOrderDetailActivity;
import com.netease.ntesci.model.Policy;

class OrderDetailClickListener implements View.OnClickListener {
    final Policy policy;
    final PolicyListAdapter host;

    OrderDetailClickListener(PolicyListAdapter host, Policy policy) {
        this.host = host;
        this.policy = policy;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(host.context, InsuranceOrderDetailActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("intent_extra_car_info", host.carInfo);
        intent.putExtras(b);
        intent.putExtra("intent_extra_flow_id", policy.getFlowId());
        host.context.startActivity(intent);
    }
}
