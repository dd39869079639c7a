/*
 * Process-wide holder of one Context: init stores it and getContext returns it, null until init
 * has run; a later init replaces it.
 */
package com.common.ntesfeedback.context;

import android.content.Context;

/** The plug-in's context, for the parts that have none of their own. */
public class ContextHolder {
    private static final ContextHolder instance = new ContextHolder();
    private Context context;

    public static ContextHolder getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
