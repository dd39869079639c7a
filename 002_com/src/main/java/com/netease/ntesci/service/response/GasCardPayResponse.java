/*
 * Reply to a gas card payment: orderId names the order that was created and payUrl says how to pay
 * it.
 */
package com.netease.ntesci.service.response;

/** payUrl is the pay order string for the pay app, or a web page. */
public class GasCardPayResponse extends BaseResponse {
    private String orderId;
    private String payUrl;

    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public String getPayUrl() { return payUrl; }
    public void setPayUrl(String payUrl) { this.payUrl = payUrl; }
}
