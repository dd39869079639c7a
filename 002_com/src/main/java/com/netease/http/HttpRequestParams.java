/*
 * Settings that HttpRequester.send reads for one request: URL, body, method flag, gzip and header
 * switches, and a cookie. It defaults to POST with headers on, and the static userAgent is shared
 * by every request.
 */
package com.netease.http;

/**
 * 请求参数
 */
public class HttpRequestParams {

	protected String url;

	protected byte[] postData;

	protected String charset = "utf-8";

	protected boolean get = false;

	protected boolean gzip = false;

	/**
	 * When false, send omits User-Agent, Accept-Encoding and Cookie, but still adds its own extra
	 * headers.
	 */
	protected boolean headersEnabled = true;

	public static String userAgent = null;
	
	private boolean cacheEnabled = false;
	
	/**
	 * send writes the LDHUI_SESS cookie from a 200 reply back here, so reusing this object sends
	 * that cookie on the next request.
	 */
	private String cookie;

	public final void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @return the gzip
	 */
	public final boolean isGzip() {
		return gzip;
	}

	/**
	 * set cookie string
	 * 
	 * @param cookie
	 *            cookie String
	 */
	public final void setCookie(String cookie) {
		this.cookie = cookie;
	}
	
	/**
	 * check if request header is enabled
	 * @return the headersEnabled
	 */
	public final boolean isHeadersEnabled() {
		return headersEnabled;
	}

	/**
	 * get URL
	 * @return the URL
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * get POST data
	 * @return the postData
	 */
	public byte[] getPostData() {
		return postData;
	}

	/**
	 * check the request method flag
	 * @return <b>true</b> if the request is sent as GET, <b>false</b> if it is sent as POST
	 */
	public final boolean isGet() {
		return get;
	}

	/**
	 * get cookie string
	 * @return cookie string
	 */
	public final String getCookie() {
		return cookie;
	}
}
