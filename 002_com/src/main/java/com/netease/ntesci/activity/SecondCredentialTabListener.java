/*
 * Opens the photo page for the second credential slot, index 1.
 */
package com.netease.ntesci.activity;

import android.view.View;

class SecondCredentialTabListener implements View.OnClickListener{
	
	final CredentialActivity activity;
	
	SecondCredentialTabListener(CredentialActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openPhotoPage(1);
		
	}

}
