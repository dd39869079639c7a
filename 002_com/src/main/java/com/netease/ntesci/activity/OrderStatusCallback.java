/*
 * Handles the gas card order status reply after a payment. Progress is always hidden. On result
 * code 100 the whole reply goes to the pay success screen as a serializable extra under
 * "GasCardOrderStatusResponse". That screen is started for result with request code 10, so its
 * outcome returns to the pay selection activity. Other codes and null replies do nothing further.
 */
package com.netease.ntesci.activity;

import android.content.Intent;
import android.os.Bundle;

import com.net.http.HttpError;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.GasCardOrderStatusResponse;
import com.netease.ntesci.util.LogHelper;

class OrderStatusCallback implements BaseService.HttpServiceListener {
    final GasCardPaySelectActivity activity;
    OrderStatusCallback(GasCardPaySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object o, HttpError httpError) {
        GasCardOrderStatusResponse response = (GasCardOrderStatusResponse)o;
        handleOrderStatus(response, httpError);
    }

    public void handleOrderStatus(GasCardOrderStatusResponse response, HttpError httpError) {
        activity.hideProgress();
        if (response != null && response.getResultCode() == 100) {
            Intent intent = new Intent(activity, GasPaySuccessActivity.class);
            LogHelper.logError("payselect", "listPrice=" + response.getListPrice());
            Bundle bundle = new Bundle();
            bundle.putSerializable("GasCardOrderStatusResponse", response);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 10);
        }
    }
}
