/*
 * One page of gas card orders with its page number and total page count.
 */
package com.netease.ntesci.model;

import java.util.List;

/** Page of gas card orders. */
public class GasCardInfo {
    private int pageNo;
    private int totalPages;
    /**
     * The items are in result, not in a named list like couponList, matching OrderInfo and
     * MessageInfo.
     */
    private List<GasCardRecord> result;

    public int getPageNo() { return pageNo; }
    public void setPageNo(int pageNo) { this.pageNo = pageNo; }
    public int getTotalPages() { return totalPages; }
    public void setTotalPages(int totalPages) { this.totalPages = totalPages; }
    public List<GasCardRecord> getResult() { return result; }
    public void setResult(List<GasCardRecord> result) { this.result = result; }
}
