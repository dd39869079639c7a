/*
 * Opens the credential guide web page in the base web-view activity, titled with a string read
 * from the resources.
 */
package com.netease.ntesci.activity;

import android.view.View;

import com.netease.ntesci.app.NTESCIBaseWebViewActivity;

class CredentialGuideClickListener implements View.OnClickListener{
	
	final CredentialActivity activity;
	
	CredentialGuideClickListener(CredentialActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        NTESCIBaseWebViewActivity.openWithTitle(activity, "http://portal.example/car/wap/licenseGuardInfo.html", activity.getString(2131362307));
	}

	
}
