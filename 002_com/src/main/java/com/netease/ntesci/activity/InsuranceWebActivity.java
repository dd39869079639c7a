/*
 * Shows a web page in a WebView. onCreate inflates the layout, finds the WebView, then configures
 * it and loads the URL passed in the intent's "url" extra. JavaScript is enabled, navigation goes
 * through InsuranceWebViewClient, and each title the page reports replaces the screen title.
 * initViews must run before setupWebView, which uses the view it finds.
 */
package com.netease.ntesci.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.netease.ntesci.R;
import com.netease.ntesci.app.BaseActivity;

public class InsuranceWebActivity extends BaseActivity {
    private WebView webView;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_web);
        this.initViews();
        this.setupWebView();
    }


    protected void initViews() {
        webView = (WebView)findViewById(R.id.webView);
    }

    protected void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        WebViewClient webViewClient = new InsuranceWebViewClient(this);
        webView.setWebViewClient(webViewClient);
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Runs on each title change, so the header tracks the page currently shown.
                setTitleText(title);
            }
        };
        webView.setWebChromeClient(webChromeClient);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        webView.loadUrl(url);
    }

}
