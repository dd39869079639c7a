/*
 * Holds one LifeInfo object under results, null until setResults is called.
 */
package com.netease.ntesci.service.response;

import com.netease.ntesci.model.LifeInfo;

public class LifeInfoResponse extends BaseResponse {

	private LifeInfo results;

	public LifeInfo getResults() {
		return results;
	}

	public void setResults(LifeInfo results) {
		this.results = results;
	}

}
