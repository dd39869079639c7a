/*
 * Hosts the mobile account-registration web page inside the shared web view screen, with a visible
 * tv_edit control wired to RegisterModeToggleListener.
 */
package com.netease.ntesci.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.netease.ntesci.R;
import com.netease.ntesci.app.NTESCIBaseWebViewActivity;

public class RegisterActivity extends NTESCIBaseWebViewActivity {
	
	TextView agreeView;
	/**
	 * Starts true; like agreeView, it is package-private and so reachable from classes in this
	 * package.
	 */
	boolean agreed = true;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews(this.getResources().getString(R.string.register_tab_title));
		agreeView = (TextView) findViewById(R.id.tv_edit);
		agreeView.setVisibility(View.VISIBLE);
		agreeView.setOnClickListener(new RegisterModeToggleListener(this));
		// webView comes from the base class and is only usable once super.onCreate has run.
		webView.loadUrl("https://reg.account.example/reg/mobile/mobileRegister.do?product=baoxian&url=&loginurl=http://reg.account.example/");		
	}
}
