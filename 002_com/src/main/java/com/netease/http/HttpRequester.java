/*
 * Sends one HTTP request through a per-instance Apache HttpClient and returns the body stream of a
 * 200 reply. create() builds the client once, fixing timeouts, scheme ports and any WAP proxy at
 * that moment. send then builds a GET or POST from HttpRequestParams, adds headers, and maps every
 * failure to one of three checked exceptions. The status code and content length of the last reply
 * stay on the instance for callers to read after send returns.
 */
package com.netease.http;

import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;



import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import com.common.network.HashUtil;
import com.common.network.http.HostPort;
import com.netease.urs.util.DeviceInfo;
import com.netease.urs.util.Logger;

public class HttpRequester {

	private static final String TAG = HttpRequester.class.getName();

	/**
	 * Extra headers added to every request after the ones derived from the params.
	 */
	private HashMap headers = new HashMap();
	/**
	 * Both stay -1 until a reply arrives and keep the last reply's values across calls.
	 */
	long contentLength = -1;
	private int timeoutMillis = 30 * 1000;
	int statusCode = -1;

	public final int getResponseCode() {
		return statusCode;
	}

	public final long getContentLength() {
		return contentLength;
	}
	/**
	 * http request client
	 */
	private HttpClient httpClient;

	private HttpRequester() {
		this.httpClient = createHttpClient();
	}

	public static HttpRequester create() {
		return new HttpRequester();
	}
	

	@SuppressWarnings("deprecation")
	private static DefaultHttpClient createHttpClient() {
		SchemeRegistry schemeRegistry;
		schemeRegistry = new SchemeRegistry();

		// Registers https on 443 with the browser-compatible hostname check, and plain http on 80.
		SSLSocketFactory sslSocketFactory = SSLSocketFactory.getSocketFactory();

		sslSocketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

		schemeRegistry.register(new Scheme("https", sslSocketFactory, 443));

		PlainSocketFactory plainSocketFactory = PlainSocketFactory.getSocketFactory();
		schemeRegistry.register(new Scheme("http", plainSocketFactory, 80));

		HttpParams params = new BasicHttpParams();
		// 30 s to connect and 120 s between reads; hitting either limit becomes
		// RequestTimeoutException in send.
		HttpConnectionParams.setConnectionTimeout(params, 30 * 1000);
		HttpConnectionParams.setSoTimeout(params, 120 * 1000);

		DeviceInfo deviceInfo = DeviceInfo.getInstance();
		// Network state is read once here, so a WAP proxy chosen now stays for this instance's
		// life; a WAP link without a proxy host goes direct.
		deviceInfo.refreshNetworkState();

		if (deviceInfo.isWapConnection()) {
			HostPort hostInfo = deviceInfo.getProxyConfig().getHostInfo();
			if (!HashUtil.isEmpty(hostInfo.getHost())) {
				int port = hostInfo.getPort();
				params.setParameter("http.route.default-proxy", new HttpHost(hostInfo.getHost(), port, "http"));
			}

		}

		// Redirects are off, so a 3xx reply lands in the non-200 branch of send and throws
		// HttpStatusException.
		HttpClientParams.setRedirecting(params, false);
		// use threadsafe connection manager
		ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(params, schemeRegistry);
		return new DefaultHttpClient(manager, params);

	}

	/**
	 * send http request
	 * 
	 * @param reqParams
	 *            request params
	 * @return the response stream, or null if the URL is empty
	 */
	public final InputStream send(HttpRequestParams reqParams)
			throws HttpStatusException, RequestTimeoutException, RequestException {
		long start = System.currentTimeMillis();
		InputStream in = null;

		// A null or blank URL returns null with no request and no exception, so callers must check
		// for null.
		if (reqParams.getUrl() == null || reqParams.getUrl().trim().length() == 0) {
			return null;
		}

		HttpRequestBase request = null;
		try {
			if (reqParams.isGet()) {
				request = new HttpGet(reqParams.getUrl());
			} else {
				request = new HttpPost(reqParams.getUrl());
			}

			if (reqParams.isHeadersEnabled()) {
				if (HttpRequestParams.userAgent != null) {
					request.setHeader("User-Agent", HttpRequestParams.userAgent);
				}
				if (reqParams.isGzip()) {
					request.setHeader("Accept-Encoding", "gzip");
				}
				if (reqParams.getCookie() != null) {
					request.setHeader("Cookie", reqParams.getCookie());
				}
			}

			// A body is attached only to POST and always as form-urlencoded; a GET ignores
			// postData.
			if (!reqParams.isGet() && reqParams.getPostData() != null) {

				ByteArrayEntity postEntity = new ByteArrayEntity(reqParams.getPostData());
				postEntity.setContentType("application/x-www-form-urlencoded");
				((HttpPost) request).setEntity(postEntity);

			}

			Iterator it = headers.entrySet().iterator();
			while (it.hasNext()) {
				Entry entry = (Entry) it.next();
				request.addHeader(((String) entry.getKey()), (String) entry.getValue());
			}
			HttpResponse response = httpClient.execute(request);
			statusCode = response.getStatusLine().getStatusCode();
			switch (statusCode) {
			// On 200 the stream is returned open, so the caller must read and close it.
			case HttpStatus.SC_OK: {
				if (response != null) {
					in = response.getEntity().getContent();
					contentLength = response.getEntity().getContentLength();
					// Only the first Set-Cookie starting with LDHUI_SESS is kept, written into
					// reqParams for the next request.
					Header[] headers = response.getHeaders("Set-Cookie");
					for (int i = 0; i < headers.length; i++) {
						String cookiePiece = headers[i].getValue();
						if (cookiePiece.startsWith("LDHUI_SESS")) {
							reqParams.setCookie(cookiePiece);
							break;
						}
					}
				}
				break;
			}
			default:
				Logger.logInfo(TAG, "Got response: HTTP Code: " + statusCode);
				if (response != null) {
					Logger.logInfo(TAG, "StatusLine: " + response.getStatusLine().toString());
					// Consuming the body releases the pooled connection before the exception
					// leaves.
					response.getEntity().consumeContent();
				}
				throw new HttpStatusException("network error with error code " + statusCode);
			}
		} catch (ConnectTimeoutException connEx) {
			throw new RequestTimeoutException(connEx.getMessage() + "\n" + HashUtil.stackTraceToString(connEx));
		} catch (SocketTimeoutException ste) {
			throw new RequestTimeoutException(ste.getMessage() + "\n" + HashUtil.stackTraceToString(ste));
		} catch (HttpStatusException e) {
			throw e;
		} catch (Exception e) {
			e.toString();
			// Anything else, IO errors included, becomes RequestException with the stack trace in
			// its message.
			throw new RequestException(e.getMessage() + "\n" + HashUtil.stackTraceToString(e));
		}
		long end = System.currentTimeMillis();
		return in;
	}
}
