/*
 * Holds a list of GuardPayed entries under result, kept by reference and null until set.
 */
package com.netease.ntesci.service.response;

import com.netease.ntesci.model.GuardPayed;

import java.util.List;

public class GuardPayedResponse extends BaseResponse {

	private List<GuardPayed> result;

	public List<GuardPayed> getResult() {
		return result;
	}

	public void setResult(List<GuardPayed> result) {
		this.result = result;
	}

}
