/*
 * Text watcher tied to one FeedbackActivity; only afterTextChanged does work.
 */
package com.netease.ntesci.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.netease.ntesci.R;

/**
 * Enables the submit button only while the feedback has some text.
 */
class FeedbackTextWatcher implements TextWatcher {
	final FeedbackActivity activity;

	FeedbackTextWatcher(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The button is looked up on every change; deleting the last character gives length 0 and
		// disables it again.
		activity.findViewById(R.id.submit_feedback_btn).setEnabled(s.length() > 0);
	}
}
