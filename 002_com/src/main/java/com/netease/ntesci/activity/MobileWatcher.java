/*
 * Text watcher that forwards every finished edit to GasCardAddActivity.updateSubmitState.
 */
package com.netease.ntesci.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Rechecks the submit button whenever the mobile number changes.
 */
class MobileWatcher implements TextWatcher {
	final GasCardAddActivity activity;

	MobileWatcher(GasCardAddActivity activity) {
		this.activity = activity;
	}

	/**
	 * The two other callbacks stay empty, so the check runs once per edit, after the text has
	 * changed.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.updateSubmitState();
	}
}
