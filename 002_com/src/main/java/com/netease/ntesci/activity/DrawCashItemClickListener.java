/*
 * Opens a fixed web page in the base web-view activity when a list item is tapped. The item at
 * position 0 does nothing; any other position opens the same page.
 */
package com.netease.ntesci.activity;

import android.view.View;
import android.widget.AdapterView;

import com.netease.ntesci.app.NTESCIBaseWebViewActivity;

class DrawCashItemClickListener implements AdapterView.OnItemClickListener{
	
	final CredentialActivity activity;
	
	DrawCashItemClickListener(CredentialActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
	{
		if(pos != 0)	
		{
			NTESCIBaseWebViewActivity.open(activity, "https://wallet.example/wap/drawcash/view.htm", true,false);
		}
	}

}
