/*
 * Handles the reply to the config request that ConfigService.fetchConfig starts, and writes the
 * outcome straight into that service's package-private config field. A good reply is stored,
 * cached and announced. On failure the listener loads the cached copy instead. On every path
 * config ends up non-null.
 */
package com.netease.ntesci.service;

import com.net.http.HttpError;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.ConfigResponse;

class ConfigListener implements HttpServiceListener<ConfigResponse> {
    final ConfigService owner;

    ConfigListener(ConfigService owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(ConfigResponse _response, HttpError _error) {
        handleResponse(_response, _error);
    }

    public void handleResponse(ConfigResponse response, HttpError error) {
        // Any error, a missing body or a result code other than 100 counts as failure. In that
        // case the service reloads its cached JSON instead of keeping the reply.
        if (error != null || response == null || response.getResultCode() != 100) {
            owner.loadCachedConfig();
        } else {
            owner.config = response;
            owner.cacheConfigAndNotify();
        }
        // If config is still null after success or fallback, it becomes an empty ConfigResponse,
        // so a handled reply never leaves config null.
        if (owner.config == null) {
            owner.config = new ConfigResponse();
        }
    }
}
