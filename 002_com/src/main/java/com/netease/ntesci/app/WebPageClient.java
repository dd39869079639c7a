/*
 * Drives the web view for the web-view activity: it tracks page loads and views, announces the
 * script bridge once a started page finishes, updates the title, and routes special URLs. It
 * shares the pageStarted and lastUrl fields and the static pageLoading flag with the activity.
 */
package com.netease.ntesci.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.netease.ntesci.util.CarPageHelper;
import com.netease.ntesci.util.LogHelper;

class WebPageClient extends WebViewClient{
    
    final NTESCIBaseWebViewActivity activity;
    
    WebPageClient(NTESCIBaseWebViewActivity activity){
        super();
        this.activity = activity;
    }
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Marks that a load began, so onPageFinished fires the bridge ready events only for pages
        // that went through onPageStarted.
        activity.pageStarted = true;
        CarPageHelper.trackPageLoad(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        NTESCIBaseWebViewActivity.pageLoading = false;
        super.onPageFinished(view, url);
        if (activity.pageStarted) {
            activity.jsBridge.notifyReady();
            activity.jsBridge.dispatchEvent("LDCIJsBridgeReady");
        }
        // Reset so a later finish without a new start sends no second ready event.
        activity.pageStarted = false;
        
        // The previous URL is reported as viewed before lastUrl moves to the current one; while
        // lastUrl is null nothing is reported or stored.
        if(activity.lastUrl != null){
            CarPageHelper.trackPageView(activity.lastUrl);
            activity.lastUrl = url;
        }
        
        CarPageHelper.trackPageLoad(url);
        String title = CarPageHelper.getPageTitle(activity, url);
        if (!TextUtils.isEmpty(title)) {
            activity.setTitleText(title);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogHelper.logError(NTESCIBaseWebViewActivity.TAG, "open url:" + url);
        // Payment URLs are handed off by broadcast and close the activity; the method then falls
        // through and returns false.
        if (url.contains("ldchexian://wybpay")) {
            Intent intent = new Intent("wyb_pay_action");
            activity.sendBroadcast(intent);
            activity.finish();
        } else {
            if (url.startsWith("about:")) {
                // Returning true stops the web view from loading about: URLs.
                return true;
            } else if (url.startsWith("ldjsbridge")) {
                // Calls from page scripts arrive as bridge URLs
                activity.jsBridge.handleBridgeUrl(url);
                return true;
            } else {
                LogHelper.logError(NTESCIBaseWebViewActivity.TAG, "shouldOverrideUrlLoading false");
                // Other URLs load in the web view itself.
                return false;
            }
        }

        return false;
    }
    
}
