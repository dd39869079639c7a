/*
 * Text watcher that forwards every finished edit to ScreenInsuranceActivity.updateSubmitState.
 */
package com.netease.ntesci.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Rechecks the submit button whenever the name or id number changes.
 */
class InputWatcher implements TextWatcher {
	final ScreenInsuranceActivity activity;

	InputWatcher(ScreenInsuranceActivity activity) {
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
