/*
 * On click, opens InsuranceDetailActivity with the policy currently held by
 * InsuranceOrderDetailActivity, passed as a Serializable under "intent_extra_policy".
 */
package com.netease.ntesci.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class OrderDetailClickListener implements View.OnClickListener
{
    final InsuranceOrderDetailActivity activity;

    OrderDetailClickListener(InsuranceOrderDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // 详细页信息
        Intent intent = new Intent(activity, InsuranceDetailActivity.class);
        Bundle bundle = new Bundle();
        // activity.policy is read at click time, so it carries whatever the order-detail reply
        // last stored.
        bundle.putSerializable("intent_extra_policy", activity.policy);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
