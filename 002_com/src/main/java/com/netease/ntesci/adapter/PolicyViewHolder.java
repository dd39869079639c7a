/*
 * Caches the views of a policy row for both the compact and the full form, so PolicyAdapter finds
 * them once at inflation and reads them back from the view tag. The layout fields are the sections
 * that getView shows or hides, and the text, badge and image fields are what it fills.
 */
package com.netease.ntesci.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class PolicyViewHolder {

	RelativeLayout containerLayout;
	LinearLayout statusLayout;
	LinearLayout bizEndLayout;
	LinearLayout forEndLayout;
	LinearLayout policyNoLayout;
	
	TextView merchantNameText;
	TextView expireDateText;
	TextView expireStatusBadge;
	TextView bizEndDateText;
	TextView bizStatusBadge;
	TextView forEndDateText;
	TextView forStatusBadge;
	TextView policyNoLabel;
	TextView policyNoText;
	TextView amountText;
	ImageView logoImage;
	
	RelativeLayout serviceLayout;
	ListView serviceList;
	RelativeLayout presentLayout;
	LinearLayout presentContainer;
	ImageView presentIcon;
	TextView presentText;
	
	TextView orderIdText;
	TextView orderTimeText;
	
	PolicyViewHolder(final PolicyAdapter adapter) {
		this.adapter = adapter;
	}
	
	final PolicyAdapter adapter;
}

// end of file
