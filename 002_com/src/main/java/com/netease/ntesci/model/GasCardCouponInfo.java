/*
 * One page of gas card gifts: the page number, the total pages and that page's GasCardCoupon
 * items.
 */
package com.netease.ntesci.model;

import java.util.List;

/** Page of gas card gifts. */
public class GasCardCouponInfo {
    private int pageNo;
    private int totalPages;
    /**
     * The list is named couponList, like the one in CouponInfo, but it holds GasCardCoupon items.
     */
    private List<GasCardCoupon> couponList;

    public int getPageNo() { return pageNo; }
    public void setPageNo(int pageNo) { this.pageNo = pageNo; }
    public int getTotalPages() { return totalPages; }
    public void setTotalPages(int totalPages) { this.totalPages = totalPages; }
    public List<GasCardCoupon> getCouponList() { return couponList; }
    public void setCouponList(List<GasCardCoupon> couponList) { this.couponList = couponList; }
}
