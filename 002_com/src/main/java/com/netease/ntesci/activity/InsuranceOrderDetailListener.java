/*
 * Handles the order-detail reply for InsuranceOrderDetailActivity, always hiding progress. Only a
 * response with code 100 stores the policy, fills the views and makes the scroll view visible. On
 * any failure the content stays as it was and no message is shown.
 */
package com.netease.ntesci.activity;

import android.view.View;

import com.net.http.HttpError;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.InsuranceOrderDetailResponse;

class InsuranceOrderDetailListener implements BaseService.HttpServiceListener
{
    final InsuranceOrderDetailActivity activity;

    InsuranceOrderDetailListener(InsuranceOrderDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object result, HttpError error)
    {
        final InsuranceOrderDetailResponse response = (InsuranceOrderDetailResponse) result;
        handleOrderDetail(response, error);
    }

    public void handleOrderDetail(InsuranceOrderDetailResponse response, HttpError error)
    {
        activity.hideProgress();

        if (response != null && response.getResultCode() == 100)
        {
            activity.policy = response.getPolicy();
            activity.fillPolicyViews();
            activity.scrollView.setVisibility(View.VISIBLE);
        }
    }
}
