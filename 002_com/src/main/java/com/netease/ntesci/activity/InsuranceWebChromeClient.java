/*
 * A WebChromeClient that keeps the InsuranceWebActivity it was created with and overrides no
 * callbacks.
 */
package com.netease.ntesci.activity;

import android.webkit.WebChromeClient;

class InsuranceWebChromeClient extends WebChromeClient {
    final InsuranceWebActivity webActivity;

    InsuranceWebChromeClient(InsuranceWebActivity activity) {
        super();
        webActivity = activity;
    }
}
