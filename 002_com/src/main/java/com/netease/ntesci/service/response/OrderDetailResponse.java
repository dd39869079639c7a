/*
 * Reply carrying one OrderDetail under order; it stays null if the reply omits it.
 */
package com.netease.ntesci.service.response;

import com.netease.ntesci.model.OrderDetail;

public class OrderDetailResponse extends BaseResponse {
    private OrderDetail order;

    public OrderDetail getOrder() { return order; }
    public void setOrder(OrderDetail order) { this.order = order; }
}
