/*
 * Holds CarManuallyModel results with an int count. resultsCount is set separately from results,
 * so nothing here keeps it equal to the list size; until set, the count is 0 and the list null.
 */
package com.netease.ntesci.service.response;

import com.netease.ntesci.model.CarManuallyModel;

import java.util.List;

public class CarModelsManuallyResponse extends BaseResponse {

    private int resultsCount;
    private List<CarManuallyModel> results;

    public int getResultsCount() {
        return resultsCount;
    }

    public void setResultsCount(int resultsCount) {
        this.resultsCount = resultsCount;
    }

    public List<CarManuallyModel> getResults() {
        return results;
    }

    public void setResults(List<CarManuallyModel> results) {
        this.results = results;
    }

}
