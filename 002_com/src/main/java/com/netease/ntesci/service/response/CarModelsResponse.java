/*
 * Holds CarModel results with a count and an update-time string, keeping the list by reference.
 */
package com.netease.ntesci.service.response;

import com.netease.ntesci.model.CarModel;

import java.util.List;

public class CarModelsResponse extends BaseResponse {

    /**
     * Unlike the manual-search response, the count here is a String, so numeric use needs parsing
     * and must allow for null.
     */
    private String resultsCount;
    private String latestUpdateTime;
    private List<CarModel> results;

    public String getResultsCount() {
        return resultsCount;
    }

    public void setResultsCount(String resultsCount) {
        this.resultsCount = resultsCount;
    }

    public String getLatestUpdateTime() {
        return latestUpdateTime;
    }

    public void setLatestUpdateTime(String latestUpdateTime) {
        this.latestUpdateTime = latestUpdateTime;
    }

    public List<CarModel> getResults() {
        return results;
    }

    public void setResults(List<CarModel> results) {
        this.results = results;
    }

}
