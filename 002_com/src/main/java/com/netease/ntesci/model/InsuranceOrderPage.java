/*
 * One page of policies with the total policy count and the total pages.
 */
package com.netease.ntesci.model;

import java.util.List;

/** Page of policies. */
public class InsuranceOrderPage {
    /**
     * Unlike the other page beans, this one has totalCount and no pageNo, so it does not record
     * which page it is.
     */
    private int totalCount;
    private int totalPages;
    private List<Policy> result;

    public int getTotalCount() { return totalCount; }
    public void setTotalCount(int totalCount) { this.totalCount = totalCount; }
    public int getTotalPages() { return totalPages; }
    public void setTotalPages(int totalPages) { this.totalPages = totalPages; }
    public List<Policy> getResult() { return result; }
    public void setResult(List<Policy> result) { this.result = result; }
}
