/*
 * Holds a proxy host and an optional port; the string constructor leaves the port unset when the
 * text is empty or not a number, and getPort then returns 80.
 */
package com.common.network.http;

import com.common.network.HashUtil;

/**
 * Host Port
 */
public class HostPort {
	private String host;
	private Integer port = null;

	public HostPort() {

	}

	public HostPort(String host, int port) {
		this.host = host;
		this.port = port;
	}

	public HostPort(String host, String port) {
		this.host = host;
		if (!HashUtil.isEmpty(port)) {
			try {
				this.port = Integer.parseInt(port);
			} catch (Exception e) {
			}
		}
	}

	public String getHost() {
		return host;
	}

	public Integer getPort() {
		if (port == null) {
			return 80;
		} else {
			return port;
		}
	}
}
