/*
 * Reply with a coupon count; count is 0 when the reply omits it.
 */
package com.netease.ntesci.service.response;

public class CouponNumResponse extends BaseResponse {
    private int count;

    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
}
