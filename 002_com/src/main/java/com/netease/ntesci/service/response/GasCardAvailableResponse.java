/*
 * Holds a list of GasCard entries under oilCardList; GasCardQueryResponse uses the same field name
 * and type.
 */
package com.netease.ntesci.service.response;

import com.netease.ntesci.model.GasCard;

import java.util.List;

public class GasCardAvailableResponse extends BaseResponse {
	
	private List<GasCard> oilCardList;

	public List<GasCard> getOilCardList() {
		return oilCardList;
	}

	public void setOilCardList(List<GasCard> oilCardList) {
		this.oilCardList = oilCardList;
	}

}
