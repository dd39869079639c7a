package com.common.network.http;

/**
 * APN config
 */
public class ApnConfig {
	/**
	 * Has a setter but no getter, so nothing in this class reads it back.
	 */
	private String token;

	/**
	 * if the host of proxy is empty, do not use proxy
	 */
	private HostPort proxy;

	private String cookie;
	private String name;
	private String apn;

	public void setName(String name) {
		this.name = name;
	}

	public String getApn() {
		return apn;
	}

	public void setApn(String apn) {
		this.apn = apn;
	}

	/**
	 * The proxy, or an empty HostPort when none is set.
	 */
	public HostPort getHostInfo() {
		return proxy != null ? proxy : new HostPort();
	}

	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * Returns null until setProxy is called.
	 */
	public HostPort getProxy() {
		return proxy;
	}

	public void setProxy(HostPort proxy) {
		this.proxy = proxy;
	}

	public String getCookie() {
		return cookie;
	}

	public void setCookie(String cookie) {
		this.cookie = cookie;
	}

}
