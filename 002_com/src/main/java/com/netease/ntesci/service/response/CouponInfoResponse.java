/*
 * Holds one CouponInfo under the field page, null until setPage is called.
 */
package com.netease.ntesci.service.response;

import com.netease.ntesci.model.CouponInfo;

public class CouponInfoResponse extends BaseResponse {

	private CouponInfo page;

	public CouponInfo getPage() {
		return page;
	}

	public void setPage(CouponInfo page) {
		this.page = page;
	}

}
