/*
 * Handles clicks on a gas record row's action button. It shows the adapter's progress dialog and
 * requests pay options for the record's order, handing itself to a GasOrderResponseListener that
 * completes the flow.
 */
package com.netease.ntesci.adapter;

import android.view.View;

import com.netease.ntesci.R;
import com.netease.ntesci.model.GasCardRecord;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.GasCardPaySelectService;

class GasRecordClickListener implements View.OnClickListener {

    final GasRecordListAdapter adapter;
    final GasCardRecord record;

    GasRecordClickListener(GasRecordListAdapter adapter, GasCardRecord record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public void onClick(View view) {
        adapter.showProgress(adapter.context.getResources().getString(R.string.progress_please_wait));
        // The request is sent only when the record has an order id; the user id comes from the
        // LoginInfo singleton.
        if (record.getOrderId() != null) {
            GasCardPaySelectService.getInstance().fetchPayOptions(LoginInfo.getInstance().getUserid(), record.getOrderId(), new GasOrderResponseListener(this));
        }
    }

}
