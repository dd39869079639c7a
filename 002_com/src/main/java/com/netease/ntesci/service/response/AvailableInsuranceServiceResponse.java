/*
 * Extends BaseResponse with one AvailableInsuranceInfo object, held under results and null until
 * setResults is called.
 */
package com.netease.ntesci.service.response;

import com.netease.ntesci.model.AvailableInsuranceInfo;

public class AvailableInsuranceServiceResponse extends BaseResponse {

	private AvailableInsuranceInfo results;

	public AvailableInsuranceInfo getResults() {
		return results;
	}

	public void setResults(AvailableInsuranceInfo results) {
		this.results = results;
	}
}
