/*
 * Carries an OrderInfo in the page field, added to whatever BaseResponse holds.
 */
package com.netease.ntesci.service.response;

import com.netease.ntesci.model.OrderInfo;

public class OrderInfoResponse extends BaseResponse {
    private OrderInfo page;

    public OrderInfo getPage() {
        return this.page;
    }

    public void setPage(OrderInfo page) {
        this.page = page;
    }
}
