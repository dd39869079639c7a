/*
 * Shows help content in the inherited web view: it sets the title from the set_help string and
 * loads a fixed page when created.
 */
package com.netease.ntesci.activity;

import android.os.Bundle;

import com.netease.ntesci.R;
import com.netease.ntesci.app.NTESCIBaseWebViewActivity;

public class HelpActivity extends NTESCIBaseWebViewActivity {
		@Override
	    public void onCreate(Bundle savedInstanceState) {	
	        super.onCreate(savedInstanceState);
	        initViews(getResources().getString(R.string.set_help));       

	        webView.loadUrl("http://carinsurance.example/car/wap/help.html");
	    }
}
