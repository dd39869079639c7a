/*
 * Reply with a list of CarInfo items plus latestUpdateTime as text; both fields stay null when the
 * reply does not set them.
 */
package com.netease.ntesci.service.response;

import com.netease.ntesci.model.CarInfo;
import java.util.List;

public class CarInfoResponse extends BaseResponse {
    private String latestUpdateTime;
    private List<CarInfo> results;

    public String getLatestUpdateTime() { return latestUpdateTime; }
    public void setLatestUpdateTime(String latestUpdateTime) { this.latestUpdateTime = latestUpdateTime; }
    public List<CarInfo> getResults() { return results; }
    public void setResults(List<CarInfo> results) { this.results = results; }
}
