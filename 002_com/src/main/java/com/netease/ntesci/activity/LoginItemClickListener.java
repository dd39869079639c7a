/*
 * Handles picks from the account suggestion list. The chosen item's text goes into the account
 * field and focus moves to the password field; negative positions and empty items are skipped.
 */
package com.netease.ntesci.activity;

import android.view.View;
import android.widget.AdapterView;

import com.common.util.StringUtils;

class LoginItemClickListener implements AdapterView.OnItemClickListener {
    final LoginActivity activity;

    LoginItemClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < 0) {
            return;
        }
        // The item is looked up by position in the field's own adapter, so the position must index
        // that adapter's list.
        String email = activity.accountInput.getAdapter().getItem(position).toString();

        if (!StringUtils.isEmpty(email)) {
            activity.accountInput.setText(email);
            activity.accountInput.clearFocus();
            activity.passwordInput.requestFocus();
        }
    }
}
