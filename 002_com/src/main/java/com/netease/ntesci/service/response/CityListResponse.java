/*
 * Reply with the city list and its latestUpdateTime text; an unset results stays null, so callers
 * check it before iterating.
 */
package com.netease.ntesci.service.response;

import com.netease.ntesci.model.City;
import java.util.List;

public class CityListResponse extends BaseResponse {
    private String latestUpdateTime;
    private List<City> results;

    public String getLatestUpdateTime() { return latestUpdateTime; }
    public void setLatestUpdateTime(String latestUpdateTime) { this.latestUpdateTime = latestUpdateTime; }
    public List<City> getResults() { return results; }
    public void setResults(List<City> results) { this.results = results; }
}
