/*
 * Click handler for the share popup's cancel text. It restores the activity window alpha to fully
 * opaque and dismisses the popup. The popup's context must be an Activity.
 */
package com.netease.ntesci.view;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

class SharePopupCloseListener implements View.OnClickListener {
    final SharePopupWindow popup;

    SharePopupCloseListener(SharePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        WindowManager.LayoutParams lp = ((Activity) popup.context).getWindow().getAttributes();
        lp.alpha = 1f;
        ((Activity) popup.context).getWindow().setAttributes(lp);
        popup.dismiss();
    }
}
