/*
 * Regroups GasCardAddActivity's cardConfirmEdit into space-separated groups of four as the user
 * types, and tries to keep the cursor beside the edited character. beforeTextChanged records the
 * old length and cursor, onTextChanged refreshes the submit state, and afterTextChanged rewrites
 * the text and places the cursor.
 */
package com.netease.ntesci.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.common.util.StringUtils;
import com.netease.ntesci.util.LogHelper;

class CardNumberFormatWatcher implements TextWatcher {

	final GasCardAddActivity activity;
	int lengthBefore;
	int cursorBefore;

	CardNumberFormatWatcher(GasCardAddActivity gascardaddactivity) {
		activity = gascardaddactivity;
		lengthBefore = 0;
		cursorBefore = 0;
	}

	@Override
	public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
		lengthBefore = charsequence.length();
		cursorBefore = activity.cardConfirmEdit.getSelectionEnd();
		LogHelper
				.logError("beforeTextChanged:", "indexBefore=" + cursorBefore);
	}

	@Override
	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
		activity.updateSubmitState();
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// setText below fires this watcher again, and regrouping already grouped text keeps its
		// length, so this check ends that re-entry. It also skips edits that keep the length.
		if (lengthBefore != editable.length()) {
			String tmp = editable.toString().replaceAll(" ", "");
			String temp = StringUtils.addPadding(" ", tmp, 4);
			int indexPref = cursorBefore;
			int selectionEnd = activity.cardConfirmEdit.getSelectionEnd();

			LogHelper.logError("addpadding:",
					temp + ";size=" + temp.length());
			LogHelper.logError("addpadding:",
					"indexPref=" + indexPref + ";getSelectionEnd="
							+ activity.cardConfirmEdit.getSelectionEnd());
			LogHelper.logError("addpadding:",
					"temp.length()=" + temp.length());
			if (temp.length() > 0) {
				LogHelper.logError("addpadding:", "selectionEnd="
						+ selectionEnd + "; indexPref=" + indexPref);

				if (selectionEnd > indexPref) {
					LogHelper.logError("addpadding:", "setSelection selectionEnd"
							+ selectionEnd);
					// The test holds for 4, 9, 14 and 19 (for 9: 9%4 = 1 and 9/4-1 = 1). Those are
					// the separator slots when groups of four are joined by one space, so the
					// cursor steps past a newly added separator.
					if ((indexPref > 3)
							&& (indexPref % 4 == (indexPref / 4 -1)))
						selectionEnd++;
				}else if(selectionEnd<=indexPref){
					LogHelper.logError("addpadding:", "setSelection indexBefore"
							+ (indexPref-1));
					// For a deletion at a separator slot such as 9, the cursor goes to 8.
					if((indexPref>3)
							&&(indexPref % 4 == (indexPref / 4 - 1))) {
						selectionEnd=indexPref-1;
					}
					
				}  else {
					selectionEnd = 0;
				}
				// Clamps the cursor so setSelection never gets an index past the rebuilt text.
				selectionEnd = (selectionEnd > temp.length()) ? temp.length()
						: selectionEnd;
				activity.cardConfirmEdit.setText(temp);
				activity.cardConfirmEdit.setSelection(selectionEnd);
			}
		}
	}

}
