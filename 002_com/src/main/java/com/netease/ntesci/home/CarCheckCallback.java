/*
 * Callback for the car check started from the insurance fragment's car intent. On success it opens
 * the check-car page for the fragment's vehicle and merchant ids; on failure it shows a
 * network-error toast.
 */
package com.netease.ntesci.home;

import com.common.util.ActionCallback;
import com.common.util.StringUtils;
import com.netease.ntesci.R;

class CarCheckCallback extends ActionCallback {
    final InsuranceFragment fragment;

    CarCheckCallback(InsuranceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        InsuranceFragment.openCheckCarPage(fragment.appContext, fragment.vehicleId, fragment.merchantId);
    }

    @Override
    public void onFailure() {
        StringUtils.showToast(fragment.appContext, R.string.network_error_request_failed);
    }
}
