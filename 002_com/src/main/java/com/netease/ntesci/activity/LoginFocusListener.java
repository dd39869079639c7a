/*
 * Toggles the clear-account button as the account field gains or loses focus. With focus, the
 * button shows only when the trimmed account text is non-empty; without focus, it is always
 * hidden.
 */
package com.netease.ntesci.activity;

import android.view.View;

import com.common.util.StringUtils;
import com.netease.ntesci.R;

class LoginFocusListener implements View.OnFocusChangeListener {
    final LoginActivity activity;

    LoginFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (view.hasFocus()) {
            activity.findViewById(R.id.layout_login_clean_account).setVisibility(
                    StringUtils.isEmpty(activity.accountInput.getText().toString().trim()) ? View.GONE : View.VISIBLE);
        } else {
            activity.findViewById(R.id.layout_login_clean_account).setVisibility(View.GONE);
        }
    }
}
