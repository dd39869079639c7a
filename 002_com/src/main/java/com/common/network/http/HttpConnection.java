/*
 * Sends one GET or POST through an Apache HttpClient that is built once in the constructor, and
 * returns the response body as a stream. The constructor stores the timeout first, then
 * createClient builds the client, and createParams reads that timeout and, on a WAP network, the
 * APN proxy, so both stay fixed for the life of the instance. open stores the request that abort
 * cancels and records the wml flag and content length that callers read afterwards. Non-200
 * statuses and transport failures surface as checked exceptions.
 */
package com.common.network.http;

import android.content.Context;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.SocketTimeoutException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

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
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.xmlpull.v1.XmlSerializer;

import com.common.log.PushLog;
import com.common.network.ConnectionHelper;
import com.common.network.HashUtil;

/**
 * Http client
 */
public class HttpConnection {
	private static final String TAG = HttpConnection.class.getName();
	private HashMap<String, String> headers = new HashMap<String, String>();
	/**
	 * Static, so each constructor call overwrites it for every instance; it is read only when a
	 * client is built.
	 */
	private static int timeout = 20 * 1000;
	private Context context;
	private HttpClient client;
	
	/**
	 * Stays -1 until a 200 response sets it, and may still be negative when the server sends no
	 * length.
	 */
	long contentLength = -1;
	private boolean wml = false;
	/**
	 * Holds the latest request so that abort, called from another thread while execute blocks, can
	 * cancel it.
	 */
	HttpRequestBase request = null;
	
	public HttpConnection(Context ctx, int timeOut) {
		context = ctx;
		timeout = timeOut;
		client = createClient();
	}
	
	public boolean isWml() {
		return wml;
	}
	
	public long getContentLength2() {
		return contentLength;
	}
	
	public void abort() {
		if (request != null) {
			request.abort();
		}
	}
	
	/**
	 * established connection，request
	 * 
	 * @param httpRequest
	 * @return the response body, or null if the url is empty
	 * @throws NetworkErrorException
	 * @throws RequestAbortedException
	 * @throws ServerErrorException
	 */
	public InputStream open(HttpRequest httpRequest) throws NetworkErrorException,
			RequestAbortedException, ServerErrorException {
		InputStream is = null;
		HttpResponse response = null;
		// Reset on each call so that a WML flag from an earlier response does not carry over.
		wml = false;
		
		// A null or blank URL returns null without sending anything, so callers must check for
		// null.
		if (httpRequest.getUrl() == null || httpRequest.getUrl().trim().length() == 0) {
			return is;
		}
		
		try {
			if (httpRequest.isGet()) {
				request = new HttpGet(httpRequest.getUrl());
			} else {
				request = new HttpPost(httpRequest.getUrl());
			}
			
			// might wap network, add user agent, cookie
			if (httpRequest.isUseHeaders()) {
				if (HttpRequest.userAgent != null) {
					request.setHeader("User-Agent", HttpRequest.userAgent);
				}

				if (httpRequest.isGzipEnabled()) {
					request.setHeader("Accept-Encoding", "gzip");
				}
				
				if (httpRequest.getCookie() != null) {
					request.setHeader("Cookie", httpRequest.getCookie());
				}
			}
			
			request.setHeader("Connection", "Keep-Alive");

			// Only a POST carries a body; a GET with a body set, or a POST whose body is null,
			// sends none.
			if (!httpRequest.isGet() && httpRequest.getBody() != null) {
				ByteArrayEntity entity = new ByteArrayEntity(
						httpRequest.getBody());
				request.setHeader("Content-Type",
						"application/x-www-form-urlencoded");

				((HttpPost) request).setEntity(entity);
			}
			
			// These entries are appended after the built-in headers, so a duplicate name is sent
			// twice instead of replacing the earlier one.
			for (Map.Entry<String, String> entry : headers.entrySet()) {
				request.addHeader(entry.getKey(), entry.getValue());
			}

			response = client.execute(request);
			int statusCode = response.getStatusLine().getStatusCode();

			// Any Content-Type value containing vnd.wap.wml marks the response as WML, whatever
			// the status code.
			Header[] ds = response.getHeaders("Content-Type");
			if (ds != null) {
				for (Header d2 : ds) {
					if (d2 != null && d2.getValue() != null
							&& d2.getValue().contains("vnd.wap.wml")) {
						wml = true;
						break;
					}

				}
			}

			switch (statusCode) {
			case HttpStatus.SC_OK:
				if (response != null) {
					is = response.getEntity().getContent();
					contentLength = response.getEntity().getContentLength();
					// Only the first Set-Cookie value starting with LDHUI_SESS is copied onto the
					// request, so reusing that HttpRequest with headers on sends it back as
					// Cookie.
					Header[] hs = response.getHeaders("Set-Cookie");
					for (int j = 0; j < hs.length; j++) {
						String d = hs[j].getValue();
						if (d.startsWith("LDHUI_SESS")) {
							httpRequest.setCookie(d);
							break;
						}
					}
				}
				break;
			// Redirects are not followed; the body is drained to free the connection, and a small
			// generated XML document with a result element of 1 is returned in its place.
			case HttpStatus.SC_MOVED_PERMANENTLY:
			case HttpStatus.SC_MOVED_TEMPORARILY:
				if (response.getEntity() != null) {
					response.getEntity().consumeContent();
				}
				XmlSerializer xmlSerializer = Xml.newSerializer();
				StringWriter writer = new StringWriter();
				xmlSerializer.setOutput(writer);
				xmlSerializer.startDocument("UTF-8", true);
				xmlSerializer.startTag("", "lottery");
				xmlSerializer.startTag("", "result");
				xmlSerializer.text("1");
				xmlSerializer.endTag("", "result");
				xmlSerializer.endTag("", "lottery");
				xmlSerializer.endDocument();
				
				String tmp = writer.toString();
				is = new ByteArrayInputStream(tmp.getBytes(), 0, tmp.length());
				break;
			default:
				PushLog.logInfo(TAG, "Got response: HTTP Code: " + statusCode);
				// For any other status the whole body is read byte by byte for logging, then an
				// exception carries the status code and, when the body is non-empty, the body too.
				String errorDescription = "";
				if (response != null) {
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					try {
						is = response.getEntity().getContent();
					} catch (Exception e) {
					}
					try {
						int read = 0;
						while ((read = is.read()) != -1) {
							bos.write(read);
						}
						byte[] barray = bos.toByteArray();
						errorDescription = new String(barray);
						PushLog.logInfo(TAG, "Error Description: "
								+ errorDescription);
					} catch (Exception ex) {
					}
					PushLog.logInfo(TAG,
							"StatusLine: "
									+ response.getStatusLine().toString());
					response.getEntity().consumeContent();
				} 
				ServerErrorException se = new ServerErrorException();
				se.setStatusCode(statusCode);
				if (HashUtil.isEmpty(errorDescription)) {
					throw se;
				} else {
					throw se.setBody(errorDescription);
				}
				
			}

		} catch (ConnectTimeoutException e) {
			// Connect and read timeouts become RequestAbortedException with the message and stack
			// trace; any other failure becomes NetworkErrorException.
			throw new RequestAbortedException(e.getMessage() + '\n' + HashUtil.stackTraceToString(e));
		} catch (SocketTimeoutException e) {
			throw new RequestAbortedException(e.getMessage() + '\n' + HashUtil.stackTraceToString(e));
		} catch (ServerErrorException e) {
			// Rethrown unchanged so the generic catch below does not wrap it as a network error.
			throw e;
		} catch (Exception e) {
			throw new NetworkErrorException(e.getMessage() + '\n' + HashUtil.stackTraceToString(e));
		}

		return is;
	}
	
	/**
	 * Timeouts, plus the APN proxy when on a WAP network.
	 */
	private final HttpParams createParams() {
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, timeout);
		HttpConnectionParams.setSoTimeout(params, timeout);

		ConnectionHelper ch = ConnectionHelper.getInstance();

		// The proxy is set only on a WAP network whose proxy host is non-empty; a missing port
		// becomes 80 through getPort.
		if (ch.isWapNetwork(context)) {
			ApnConfig ac = ch.getApnConfig(context);
			HostPort hp = ac.getProxy();

			if (hp != null && !HashUtil.isEmpty(hp.getHost())) {
				Integer port = hp.getPort();
				HttpHost proxy = new HttpHost(hp.getHost(), port, "http");
				params.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
			}
		}

		return params;
	}

	public final DefaultHttpClient createClient() {
		SchemeRegistry registerScheme = new SchemeRegistry();
		SSLSocketFactory sf = null;

		try {
			KeyStore trustStore = KeyStore.getInstance(KeyStore
					.getDefaultType());
			// Loading with nulls creates an empty key store for the superclass constructor; the
			// overridden socket methods use SystemTrustManager instead.
			trustStore.load(null, null);

			sf = new SystemTrustSocketFactory(trustStore);

		} catch (Exception e) {
			PushLog.logError(TAG, e.getMessage(), e);
		}

		// If building the custom factory throws, the library's default SSL factory is used
		// instead.
		if (sf == null) {
			sf = SSLSocketFactory.getSocketFactory();
		}

		X509HostnameVerifier verifier = SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER;
		sf.setHostnameVerifier(verifier);

		registerScheme.register(new Scheme("https", sf, 443));
		// This also sets the process-wide default verifier for HttpsURLConnection, not only for
		// this client.
		HttpsURLConnection.setDefaultHostnameVerifier(verifier);

		PlainSocketFactory plainFactory = PlainSocketFactory.getSocketFactory();
		registerScheme.register(new Scheme("http", plainFactory, 80));
		HttpParams params = createParams();

		// Redirects are handled in open()
		HttpClientParams.setRedirecting(params, false);

		// A thread-safe manager lets abort and execute act on one client from different threads.
		ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(
				params, registerScheme);

		return new DefaultHttpClient(ccm, params);
	}
}
