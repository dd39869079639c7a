/*
 * One page of a paged coupon query: the page number, the total page count and that page's coupons.
 */
package com.netease.ntesci.model;

import java.util.List;

/** Page of coupons. */
public class CouponInfo {
    private int pageNo;
    private int totalPages;
    /**
     * couponList stays null until set, so callers must check it before iterating.
     */
    private List<Coupon> couponList;

    public int getPageNo() { return pageNo; }
    public void setPageNo(int pageNo) { this.pageNo = pageNo; }
    public int getTotalPages() { return totalPages; }
    public void setTotalPages(int totalPages) { this.totalPages = totalPages; }
    public List<Coupon> getCouponList() { return couponList; }
    public void setCouponList(List<Coupon> couponList) { this.couponList = couponList; }
}
