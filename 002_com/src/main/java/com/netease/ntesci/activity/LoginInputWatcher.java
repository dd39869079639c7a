/*
 * Watches the account field's text and acts after each change. It sets the autocomplete threshold
 * to one character, refreshes the login button state, shows the clear button only while the field
 * is focused and non-blank, and clears the password once the account becomes blank. The before and
 * during-change callbacks do nothing.
 */
package com.netease.ntesci.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.common.util.StringUtils;
import com.netease.ntesci.R;

class LoginInputWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginInputWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.accountInput.setThreshold(1);
        activity.updateLoginButtonState();

        if (activity.accountInput.hasFocus()) {
            activity.findViewById(R.id.layout_login_clean_account).setVisibility(
                    StringUtils.isEmpty(activity.accountInput.getText().toString().trim()) ? View.GONE
                            : View.VISIBLE);
        } else {
            activity.findViewById(R.id.layout_login_clean_account).setVisibility(
                    View.GONE);
        }
        // Whitespace-only input counts as blank here, e.g. "  " clears the password just like an
        // empty field.
        if (activity.accountInput.getText().toString().trim().equals("")) {
            activity.clearPassword();
        }
    }
}
