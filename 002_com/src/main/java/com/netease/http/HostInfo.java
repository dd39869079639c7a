/*
 * Target host and port for a request. The port falls back to 80 when it is absent or unparseable,
 * e.g. "8080" gives 8080, while "abc" or "" gives 80.
 */
package com.netease.http;

import com.common.network.HashUtil;

/**
 * 请求目的主机信息
 * 
 */
public final class HostInfo {
	/**
	 * URL所指向的DNS主机名
	 */
	private String host;
	/**
	 * URL所指向端口
	 */
	private Integer port = null;

	public HostInfo() {
	};

	public HostInfo(String host) {
		this.host = host;
		this.port = 80;
	}

	public HostInfo(String host, String port) {
		this.host = host;
		if (!HashUtil.isEmpty(port)) {
			try {
				this.port = Integer.parseInt(port);
			} catch (Exception e) {
			}
		}
	}

	public final String getHost() {
		return this.host;
	}

	public final Integer getPort() {
		return port != null ? port : 80;
	}
}
