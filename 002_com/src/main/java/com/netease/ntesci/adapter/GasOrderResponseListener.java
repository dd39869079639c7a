/*
 * Handles the reply to a pay-options request started from a gas record row. It first hides the
 * adapter's progress dialog. On result code 100 it opens GasCardPaySelectActivity, passing the
 * response and a GasCard that carries the clicked record's list and pay prices. Otherwise, when an
 * HttpError is present, it shows that error's message in an icon toast.
 */
package com.netease.ntesci.adapter;

import android.content.Intent;
import android.os.Bundle;

import com.net.http.HttpError;
import com.netease.ntesci.R;
import com.netease.ntesci.activity.GasCardPaySelectActivity;
import com.netease.ntesci.model.GasCard;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.GasCardOrderResponse;

class GasOrderResponseListener implements BaseService.HttpServiceListener {

    /**
     * Gives access both to the adapter, for its context and dialogs, and to the record that was
     * clicked.
     */
    final GasRecordClickListener clickListener;

    GasOrderResponseListener(GasRecordClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onComplete(Object result, HttpError error) {
        // The cast expects the service to deliver either a GasCardOrderResponse or null.
        handleOrderResponse((GasCardOrderResponse) result, error);
    }

    public void handleOrderResponse(GasCardOrderResponse response, HttpError error) {
        // Runs before the result checks, so the dialog closes on success, on error and when
        // neither branch below applies.
        clickListener.adapter.hideProgress();

        // 判断返回
        if (response != null && response.getResultCode() == 100) {
            Intent intent = new Intent(clickListener.adapter.context, GasCardPaySelectActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("gasCardOrderResponse", response);

            // 通过record获取相关信息。
            GasCard card = new GasCard();
            // Only the list price and the pay price are copied from the record into the card.
            card.setListPrice(clickListener.record.getListPrice());
            card.setPayPrice(clickListener.record.getPayPrice());
            bundle.putSerializable("gasCardInformation", card);
            intent.putExtras(bundle);
            clickListener.adapter.context.startActivity(intent);

        } else if (error != null) {
            // A response with any other code and no error leaves the screen unchanged after the
            // dialog closes.
            clickListener.adapter.showIconToast(R.drawable.toast_info, error.getMessage());
        }
    }

}
