/*
 * Subclass of the stock WebViewClient that overrides nothing and only keeps the
 * InsuranceWebActivity it was made for.
 */
package com.netease.ntesci.activity;

import android.webkit.WebViewClient;

/**
 * Keeps the pages the insurance web screen opens inside its own web view.
 */
class InsuranceWebViewClient extends WebViewClient {
    final InsuranceWebActivity webActivity;

    InsuranceWebViewClient(InsuranceWebActivity activity) {
        super();
        webActivity = activity;
    }
}
