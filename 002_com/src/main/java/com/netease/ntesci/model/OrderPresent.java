/*
 * Serializable gift block holding an image URL and a list of OrderPresentItem entries.
 */
package com.netease.ntesci.model;

import java.io.Serializable;
import java.util.List;

public class OrderPresent implements Serializable {

	private static final long serialVersionUID = 1L;

	private String presentImgUrl;
	
	private List<OrderPresentItem> presentList;

	public String getPresentImgUrl() {
		return presentImgUrl;
	}

	public void setPresentImgUrl(String presentImgUrl) {
		this.presentImgUrl = presentImgUrl;
	}

	/**
	 * Returns the stored list reference, which is null until set.
	 */
	public List<OrderPresentItem> getPresentList() {
		return presentList;
	}

	public void setPresentList(List<OrderPresentItem> presentList) {
		this.presentList = presentList;
	}

	
}
