/*
 * Shows the about screen. It sets the title from a string resource and finds the version label. It
 * then reads the installed package's versionName through PackageManager and shows it after a
 * version prefix.
 */
package com.netease.ntesci.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import com.netease.ntesci.R;
import com.netease.ntesci.app.BaseActivity;
import com.netease.ntesci.util.LogHelper;

/**
 * 功能：关于页面
 */
public class AboutActivity extends BaseActivity {

    private TextView versionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initViews(getResources().getString(R.string.about));

        // Must run before showVersion, which writes into versionText.
        initViews();
        showVersion();
    }

    protected void initViews() {
        versionText = (TextView) findViewById(R.id.about_version);
    }

    protected void showVersion() {
        // 显示版本号
        try {
            LogHelper.logDebug("aboutActivity", "getting version");
            // Flag 0 asks only for basic package info, which already includes versionName. If
            // either lookup throws, the stack trace is printed and the label keeps its layout
            // text.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            LogHelper.logDebug("aboutActivity", "version:" + info.versionName);

            versionText.setText(getResources().getString(R.string.version_) + info.versionName);

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
