/*
 * Wraps a parsed BaseModelJson reply together with a free-form map of extra parameters, and reads
 * success, code and message from it with null-tolerant defaults.
 */
package com.netease.ntesci.model;

import java.util.Map;

public class CircleResponse
{
	private BaseModelJson responseJson;
	/**
	 * 额外参数
	 */
	private Map<String, Object> extraParams;


	public BaseModelJson getResponseJson()
	{
		return responseJson;
	}

	public void setResponseJson(BaseModelJson responseJson)
	{
		this.responseJson = responseJson;
	}

	public Map<String, Object> getExtraParams()
	{
		return extraParams;
	}

	public void setExtraParams(Map<String, Object> extraParams)
	{
		this.extraParams = extraParams;
	}

	/**
	 * True only for result code 100. A null reply gives false, and getResult then reports 0.
	 */
	public boolean isSuccessed()
	{
		return null == responseJson ? false : (responseJson.getResultCode() == 100 ? true : false);
	}

	public String getResultDesc()
	{
		return null == responseJson ? "" : responseJson.getErrorMsg();
	}

	public int getResult()
	{
		return null == responseJson ? 0 : responseJson.getResultCode();
	}

}
