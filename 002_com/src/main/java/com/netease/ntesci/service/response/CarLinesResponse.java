/*
 * Holds a list of NewFamilyResult entries together with an int count and an update-time string.
 * The setter stores the caller's list reference, so both sides share one list, and an unset list
 * stays null rather than empty; brandcount defaults to 0.
 */
package com.netease.ntesci.service.response;

import com.netease.ntesci.model.NewFamilyResult;

import java.util.List;

public class CarLinesResponse extends BaseResponse {

    private int brandcount;
    private String latestUpdateTime;
    private List<NewFamilyResult> results;

    public int getBrandcount() {
        return brandcount;
    }

    public void setBrandcount(int brandcount) {
        this.brandcount = brandcount;
    }

    public String getLatestUpdateTime() {
        return latestUpdateTime;
    }

    public void setLatestUpdateTime(String latestUpdateTime) {
        this.latestUpdateTime = latestUpdateTime;
    }

    public List<NewFamilyResult> getResults() {
        return results;
    }

    public void setResults(List<NewFamilyResult> results) {
        this.results = results;
    }

}
