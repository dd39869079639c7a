/*
 * Caches the three text views of one BizCovAdapter row, kept as its tag.
 */
package com.netease.ntesci.adapter;

import android.widget.TextView;

class BizCovViewHolder {
	final BizCovAdapter adapter;
	TextView nameText;
	TextView amountText;
	TextView premiumText;
	
	BizCovViewHolder(BizCovAdapter adapter) {
		this.adapter = adapter;
	}
}
