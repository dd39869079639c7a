/*
 * One page of messages with its page number and total pages.
 */
package com.netease.ntesci.model;

import java.util.List;

/** Page of messages. */
public class MessageInfo {
    private int pageNo;
    private int totalPages;
    /**
     * result stays null until set, so a missing list is not the same as an empty page.
     */
    private List<Message> result;

    public int getPageNo() { return pageNo; }
    public void setPageNo(int pageNo) { this.pageNo = pageNo; }
    public int getTotalPages() { return totalPages; }
    public void setTotalPages(int totalPages) { this.totalPages = totalPages; }
    public List<Message> getResult() { return result; }
    public void setResult(List<Message> result) { this.result = result; }
}
