/*
 * Holds one GasCardCouponInfo under page, like the single page object in the coupon and message
 * responses.
 */
package com.netease.ntesci.service.response;

import com.netease.ntesci.model.GasCardCouponInfo;

public class GasCardGiftResponse extends BaseResponse {

    private GasCardCouponInfo page;

    public GasCardCouponInfo getPage() {
        return page;
    }

    public void setPage(GasCardCouponInfo page) {
        this.page = page;
    }
}
