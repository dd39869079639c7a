/*
 * Reply with one page of violations: details holds the Violation items, while money, point,
 * totalPages and vioService belong to the reply as a whole.
 */
package com.netease.ntesci.service.response;

import com.netease.ntesci.model.Violation;
import java.util.List;

public class ViolationsResponse extends BaseResponse {
    private List<Violation> details;
    private int money;
    private int point;
    /**
     * totalPages gives how many pages exist, so a caller fetching page by page knows when to stop.
     */
    private int totalPages;
    private String vioService;

    public List<Violation> getDetails() { return details; }
    public void setDetails(List<Violation> details) { this.details = details; }
    public int getMoney() { return money; }
    public void setMoney(int money) { this.money = money; }
    public int getPoint() { return point; }
    public void setPoint(int point) { this.point = point; }
    public int getTotalPages() { return totalPages; }
    public void setTotalPages(int totalPages) { this.totalPages = totalPages; }
    public String getVioService() { return vioService; }
    public void setVioService(String vioService) { this.vioService = vioService; }
}
