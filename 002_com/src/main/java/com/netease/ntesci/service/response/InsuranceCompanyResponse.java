/*
 * Holds InsuranceCompany entries and a latestUpdateTime string. Because
 * HttpUrl.getInsuranceCompanyUrl also takes latestUpdateTime as a String, this value can be passed
 * back to it as is.
 */
package com.netease.ntesci.service.response;

import com.netease.ntesci.model.InsuranceCompany;

import java.util.List;

public class InsuranceCompanyResponse extends BaseResponse {

    private String latestUpdateTime;
    private List<InsuranceCompany> results;

    public String getLatestUpdateTime() {
        return latestUpdateTime;
    }

    public void setLatestUpdateTime(String latestUpdateTime) {
        this.latestUpdateTime = latestUpdateTime;
    }

    public List<InsuranceCompany> getResults() {
        return results;
    }

    public void setResults(List<InsuranceCompany> results) {
        this.results = results;
    }
}
