/*
 * Builds a form-encoded HTTP request on top of HttpRequestParams. Callers set a URL and add body
 * parameters, and the HTTP layer reads back the final URL and body through getUrl and getPostData.
 * Both go through buildQuery, which joins key=value pairs with '&' and URL-encodes each value in
 * the inherited charset. Body parameters live in params, while queryParams is appended to the URL
 * only for GET requests.
 */
package com.netease.urs.request;

import com.netease.http.HttpRequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Hashtable;

public final class ApiRequest extends HttpRequestParams {

    /**
     * These are static and not final, so changing one redirects every task that reads it when it
     * builds its next request.
     */
    public static String HTTP_BASE_URL = "http://login.example";

    public static String HTTPS_BASE_URL = "https://login.example";

    private Hashtable params = new Hashtable();

    private Hashtable queryParams = new Hashtable();

    /**
     * Hashtable enumeration order is unspecified, so pair order can differ between calls. For
     * example, {a=1, b=x y} gives "a=1&b=x+y" in some order. A null table and an empty table both
     * give "".
     */
    private String buildQuery(Hashtable vals) {

        if (vals != null) {
            StringBuffer queryBuffer = new StringBuffer();
            Enumeration<String> queryKeys = vals.keys();
            while (queryKeys.hasMoreElements()) {
                String key = queryKeys.nextElement();
                if (key == null)
                    continue;
                String value = (String) vals.get(key);
                queryBuffer.append(key);
                queryBuffer.append('=');
                try {
                    // If the charset is unsupported, only the value is dropped: the "key=" and the
                    // trailing '&' are still written.
                    queryBuffer.append(URLEncoder.encode(value, charset));
                } catch (UnsupportedEncodingException uee) {

                }
                queryBuffer.append('&');
            }
            // This removes the final '&' that the loop always leaves after the last pair.
            if (queryBuffer.length() > 1) {
                queryBuffer.deleteCharAt(queryBuffer.length() - 1);
            }
            return queryBuffer.toString();
        }
        return "";
    }

    public final void addParam(String key, String value) {

        // Null keys or values are skipped quietly, because Hashtable.put throws on null.
        if ((key != null) && (value != null)) {
            params.put(key, value);
        }
    }

    @Override
    public final String getUrl() {

        String querystr = url;
        if (queryParams.size() > 0 && isGet()) {
            // An existing '?' after position 0 means the URL already has a query, so the new pairs
            // are joined with '&' instead.
            int q = url.indexOf('?');
            if (q > 0) {
                querystr = querystr + "&" + buildQuery(queryParams);
            } else {
                querystr = querystr + "?" + buildQuery(queryParams);
            }
        }

        return querystr;
    }

    @Override
    public final byte[] getPostData() {

        // The result is null when the charset is unsupported.
        byte[] postContent = null;
        try {
            String text = buildQuery(params);
            postContent = text.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return postContent;
    }

    public ApiRequest() {

    }
}
