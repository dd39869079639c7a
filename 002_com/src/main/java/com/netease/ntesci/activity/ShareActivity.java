/*
 * Shows the share screen by inflating activity_share and adds no behaviour of its own.
 */
package com.netease.ntesci.activity;

import android.os.Bundle;

import com.netease.ntesci.R;
import com.netease.ntesci.app.BaseActivity;

/**
 * 分享界面
 */
public class ShareActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
    }

}
