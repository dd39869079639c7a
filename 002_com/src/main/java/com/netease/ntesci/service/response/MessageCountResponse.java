/*
 * Holds an unread-message count; the annotation binds the capitalized field Count to the JSON key
 * count.
 */
package com.netease.ntesci.service.response;

import org.codehaus.jackson.annotate.JsonProperty;

public class MessageCountResponse extends BaseResponse {

	/**
	 * 未读消息数
	 */
	@JsonProperty("count")
	private int Count;

	public int getCount() {
		return Count;
	}

	public void setCount(int count) {
		Count = count;
	}

}
