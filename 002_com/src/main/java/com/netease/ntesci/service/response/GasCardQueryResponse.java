/*
 * Combines a GasCard list, a GasOilCardInfo object and a picture URL string. The list field
 * matches the one in GasCardAvailableResponse, so code reading either response gets the same
 * element type.
 */
package com.netease.ntesci.service.response;

import com.netease.ntesci.model.GasCard;
import com.netease.ntesci.model.GasOilCardInfo;

import java.util.List;

public class GasCardQueryResponse extends BaseResponse {

	private List<GasCard> oilCardList;
	private GasOilCardInfo oilCardInfo;
	private String topPicUrl;
	
	public List<GasCard> getOilCardList() {
		return oilCardList;
	}

	public void setOilCardList(List<GasCard> oilCardList) {
		this.oilCardList = oilCardList;
	}
	
	public GasOilCardInfo getOilCardInfo() {
		return oilCardInfo;
	}

	public void setOilCardInfo(GasOilCardInfo oilCardInfo) {
		this.oilCardInfo = oilCardInfo;
	}

	public String getTopPicUrl() {
		return topPicUrl;
	}

	public void setTopPicUrl(String topPicUrl) {
		this.topPicUrl = topPicUrl;
	}

}
