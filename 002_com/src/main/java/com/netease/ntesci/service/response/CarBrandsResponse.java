/*
 * Reply with the car brand list and latestUpdateTime, kept as the text received; results stays
 * null if the reply leaves it out.
 */
package com.netease.ntesci.service.response;

import com.netease.ntesci.model.CarBrand;
import java.util.List;

public class CarBrandsResponse extends BaseResponse {
    private String latestUpdateTime;
    private List<CarBrand> results;

    public String getLatestUpdateTime() { return latestUpdateTime; }
    public void setLatestUpdateTime(String latestUpdateTime) { this.latestUpdateTime = latestUpdateTime; }
    public List<CarBrand> getResults() { return results; }
    public void setResults(List<CarBrand> results) { this.results = results; }
}
