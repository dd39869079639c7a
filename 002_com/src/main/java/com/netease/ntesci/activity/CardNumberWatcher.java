/*
 * Applies the same regrouping as the confirm-field watcher, but to cardNumberEdit, and always puts
 * the cursor at the end of the rebuilt text.
 */
package com.netease.ntesci.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.common.util.StringUtils;
import com.netease.ntesci.util.LogHelper;

class CardNumberWatcher implements TextWatcher {

	final GasCardAddActivity activity;
	int lastLength;

	CardNumberWatcher(GasCardAddActivity gascardaddactivity) {
		activity = gascardaddactivity;
		lastLength = 0;
	}

	@Override
	public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
		lastLength = charsequence.length();
	}

	@Override
	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
		activity.updateSubmitState();
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// The length check skips edits that keep the length. It also ends the re-entry that
		// setText causes, since regrouping grouped text leaves its length unchanged.
		if (lastLength != editable.length()) {
			String tmp = editable.toString().replaceAll(" ", "");
			String temp = StringUtils.addPadding(" ", tmp, 4);
			LogHelper.logError("addpadding:", temp + ";size="
					+ temp.length());
			if (temp.length() > 0) {
				activity.cardNumberEdit.setText(temp);
				activity.cardNumberEdit.setSelection(temp.length());
			}
		}
	}

}
