/*
 * Opens the photo page for the first credential slot, index 0.
 */
package com.netease.ntesci.activity;

import android.view.View;

class FirstCredentialTabListener implements View.OnClickListener{
	
	final CredentialActivity activity;
	
	FirstCredentialTabListener(CredentialActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openPhotoPage(0);
	}

}
