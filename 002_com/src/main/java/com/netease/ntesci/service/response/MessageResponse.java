/*
 * Holds one MessageInfo under page, null until setPage is called.
 */
package com.netease.ntesci.service.response;

import com.netease.ntesci.model.MessageInfo;

public class MessageResponse extends BaseResponse {

	private MessageInfo page;

	public MessageInfo getPage() {
		return page;
	}

	public void setPage(MessageInfo page) {
		this.page = page;
	}

}
