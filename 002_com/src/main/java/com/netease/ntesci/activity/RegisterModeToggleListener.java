/*
 * Each click switches the registration web view between two registration pages. It flips agreed,
 * sets the matching label on agreeView and loads the page for the new state. When agreed was true
 * the first page is loaded, and when it was false the second. The label and the page change
 * together on every click.
 */
package com.netease.ntesci.activity;

import android.view.View;

import com.netease.ntesci.R;

class RegisterModeToggleListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterModeToggleListener(RegisterActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (activity.agreed) {
            activity.agreed = false;
            activity.agreeView.setText(activity.getResources().getString(R.string.snail_login_change_action2));
            activity.webView.loadUrl("https://reg.example/reg/mobile/innerDomainReg.do?product=baoxian&url=&loginurl=http://reg.example/");
        } else {
            activity.agreed = true;
            activity.agreeView.setText(activity.getResources().getString(R.string.snail_login_change_action));
            activity.webView.loadUrl("https://reg.example/reg/mobile/mobileRegister.do?product=baoxian&url=&loginurl=http://reg.example/");
        }
    }
}
