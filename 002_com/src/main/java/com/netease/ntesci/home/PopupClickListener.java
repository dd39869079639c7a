/*
 * Handles a tap on the promotion popup. It logs the click and, when the config has a destination
 * URL, closes the popup and opens that URL in the app's web view with the config title. Logged-in
 * users go through startWebView, others through startWebViewDefault.
 */
package com.netease.ntesci.home;

import android.view.View;

import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.app.NTESCIBaseWebViewActivity;
import com.netease.ntesci.model.MainActivityConfig;
import com.netease.tech.analysis.MobileAnalysis;

/**
 * 弹出对话框点击事件
 *
 */
class PopupClickListener implements View.OnClickListener {
    final MainActivityConfig config;
    final HomeFragment fragment;

    PopupClickListener(HomeFragment homeFragment, MainActivityConfig cfg) {
        fragment = homeFragment;
        config = cfg;
    }

    @Override
    public void onClick(View v) {
        MobileAnalysis.getInstance().post("HomePage_PopupActivity_Clicked", null);
        // With no config or no URL, the popup stays open and only the analytics event is sent.
        if (config != null && config.getDestinationUrl() != null) {
            // The dialog is dismissed before the web view starts.
            fragment.homeDialog.dismiss();
            if (AppPreferences.getInstance2().isLogin())
            {
                NTESCIBaseWebViewActivity.startWebView(fragment.appContext, config.getDestinationUrl(),
                        config.getTitle(), false);
            } else {
                NTESCIBaseWebViewActivity.startWebViewDefault(fragment.appContext, config.getDestinationUrl(),
                        config.getTitle());
            }
        }
    }
}
