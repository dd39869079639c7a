/*
 * Refreshes LoginActivity's login button state after every text change in the field it watches.
 * The before and during-change callbacks are left empty, so only the final text matters.
 */
package com.netease.ntesci.activity;

import android.text.Editable;
import android.text.TextWatcher;

class LoginTextWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginTextWatcher(LoginActivity activity) {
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
        activity.updateLoginButtonState();
    }
}
