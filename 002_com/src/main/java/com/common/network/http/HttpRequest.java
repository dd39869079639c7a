/*
 * Mutable settings for one call to HttpConnection.open: the URL, GET or POST, gzip and header use,
 * and a cookie that open updates from a session Set-Cookie header. userAgent is static, so it
 * applies to every request.
 */
package com.common.network.http;

/**
 * http request parameters
 */
public class HttpRequest {
	/**
	 * Sent as User-Agent only when it is non-null and the request uses headers.
	 */
	public static String userAgent = null;

	protected String url;
	protected String referer;
	protected String charset = "utf-8";
	/**
	 * Defaults to GET; false makes open send a POST.
	 */
	protected boolean get = true;
	protected boolean gzipEnabled = true;
	protected byte[] body;
	private boolean cache = false;
	private int timeout = 30 * 1000;
	private String cookie;

	protected boolean useHeaders = true;
	private boolean verbose = false;

	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public boolean isGzipEnabled() {
		return gzipEnabled;
	}

	public void setGzipEnabled(boolean gzipEnabled) {
		this.gzipEnabled = gzipEnabled;
	}

	/**
	 * setUseHeaders
	 * 
	 * Turning headers off also turns gzip off.
	 * 
	 * @param useHeaders
	 */
	public void setUseHeaders(boolean useHeaders) {
		this.useHeaders = useHeaders;
		if (!useHeaders) {
			gzipEnabled = false;
		}
	}

	public boolean isUseHeaders() {
		return useHeaders;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public byte[] getBody() {
		return body;
	}

	public boolean isGet() {
		return get;
	}

	public void setGet(boolean get) {
		this.get = get;
	}
	
	public void setCookie(String c){
		cookie = c;
	}
	
	public String getCookie() {
		return cookie;
	}
}
