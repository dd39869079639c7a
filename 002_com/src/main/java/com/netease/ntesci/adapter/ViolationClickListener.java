/*
 * Opens ViolationDetailActivity for one violation, starting it through the adapter's context. It
 * passes the adapter's licence number and the violation serialised to a JSON string as intent
 * extras.
 */
package com.netease.ntesci.adapter;

import android.content.Intent;
import android.view.View;

import com.common.util.JsonUtil;
import com.netease.ntesci.activity.ViolationDetailActivity;
import com.netease.ntesci.model.Violation;

class ViolationClickListener implements View.OnClickListener {

    final ViolationListAdapter adapter;
    final Violation violation;

    ViolationClickListener(ViolationListAdapter adapter, Violation violation) {
        this.adapter = adapter;
        this.violation = violation;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ViolationDetailActivity.class);
        intent.putExtra("intent_extra_car_license_no", adapter.carLicenseNo);
        // The violation is sent as JSON text through JsonUtil rather than as a Serializable extra.
        intent.putExtra("intent_extra_violation", JsonUtil.toJson(violation));
        adapter.context.startActivity(intent);
    }

}
