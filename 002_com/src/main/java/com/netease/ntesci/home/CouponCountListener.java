/*
 * Receives the coupon-count HTTP result for MineFragment, hides the fragment's progress dialog and
 * writes the count into the coupon item's sub-text through the fragment's package-visible
 * couponItem and context fields.
 */
package com.netease.ntesci.home;

import com.net.http.HttpError;
import com.netease.ntesci.R;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.CouponNumResponse;

class CouponCountListener implements BaseService.HttpServiceListener
{

    CouponCountListener(final MineFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(final Object result, final HttpError error)
    {
        // The cast is unchecked, so the service must deliver a CouponNumResponse or null.
        handleCouponCount((CouponNumResponse) result, error);
    }

    public void handleCouponCount(final CouponNumResponse couponResponse, final HttpError error)
    {
        fragment.hideProgress();
        // Only result code 100 changes the item. A null response or any other code leaves the
        // blank sub-text set by refreshCoupons, and the error argument is not read.
        if (couponResponse != null && couponResponse.getResultCode() == 100)
        {
            int count = couponResponse.getCount();

            // A count of 0 shows no text instead of a formatted zero. A count of 3, for example,
            // is passed into the mine_coupon_count format string.
            if (count == 0) {
                fragment.couponItem.setSubText("");
            } else {
                fragment.couponItem.setSubText(fragment.getString(R.string.mine_coupon_count, count));
            }
            fragment.couponItem.setSubTextColor(fragment.context.getResources().getColor(R.color.orange));
            fragment.couponItem.setTextSize(15);
        }
    }

    final MineFragment fragment;
}
