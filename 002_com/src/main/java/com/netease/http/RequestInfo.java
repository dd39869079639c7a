/*
 * Bundles a HostInfo target with the request's data string and a label through plain accessors;
 * the label has a setter but no getter.
 */
package com.netease.http;

/**
 * 请求信息
 * 
 */
public final class RequestInfo {
	private HostInfo hostInfo;
	@SuppressWarnings("unused")
	private String label;
	// 请求的数据
	private String data;

	public final HostInfo getHostInfo() {
		return hostInfo;
	}

	public final void setHostInfo(HostInfo hostInfo) {
		this.hostInfo = hostInfo;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final String getData() {
		return data;
	}

	public final void setData(String data) {
		this.data = data;
	}
}
