/*
 * Keeps raw response bytes in the local cache under the group response, keyed by StringUtils.toKey
 * of the url id. getInstance creates one shared instance on its first call, using the app context,
 * and saveResponse passes on put's result.
 */
package com.netease.ntesci.util;

import com.common.app.AppContext;
import com.common.util.StringUtils;
import com.net.task.cache.LocalCacheHelper;

public class ResponseCache extends LocalCacheHelper {
    private static ResponseCache instance = null;
    private static String RESPONSE_KEY = "response";

    public static ResponseCache getInstance() {

        if (instance == null) {
            instance = new ResponseCache();
        }
        return instance;
    }

    public ResponseCache() {
        super(AppContext.getInstance().getContext());
    }

    public boolean saveResponse(String urlId, byte[] response_json) {
        return put(RESPONSE_KEY, StringUtils.toKey(urlId), response_json);
    }

    public byte[] getResponse(String urlId) {
        return get(RESPONSE_KEY, StringUtils.toKey(urlId));
    }

}
