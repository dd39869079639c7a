/*
 * One page of orders with its page number and total page count.
 */
package com.netease.ntesci.model;

import java.util.List;

/** Page of orders. */
public class OrderInfo {
    private int pageNo;
    private int totalPages;
    /**
     * result is null until set, which is not the same as an empty page.
     */
    private List<Order> result;

    public int getPageNo() { return pageNo; }
    public void setPageNo(int pageNo) { this.pageNo = pageNo; }
    public int getTotalPages() { return totalPages; }
    public void setTotalPages(int totalPages) { this.totalPages = totalPages; }
    public List<Order> getResult() { return result; }
    public void setResult(List<Order> result) { this.result = result; }
}
