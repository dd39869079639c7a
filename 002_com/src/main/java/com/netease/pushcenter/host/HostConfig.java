/*
 * Process-wide singleton that gives push requests a Context: the service calls init, and the
 * requests read getContext afterwards.
 */
package com.netease.pushcenter.host;

import android.app.Service;
import android.content.Context;

/** Holds the context of the push service for the push requests. */
public class HostConfig {
    private static final HostConfig instance = new HostConfig();
    private Context context;

    public static HostConfig getInstance() {
        return instance;
    }

    public void init(Service service) {
        // Keeps the application context rather than the service, so the singleton doesn't hold on
        // to the service.
        context = service.getApplicationContext();
    }

    /** The service's application context, or null before the service starts. */
    public Context getContext() {
        return context;
    }
}
