/*
 * Handles cancellation of the update dialog, for example by the back key, by closing it and
 * recording in LoginInfo that the update prompt has been shown.
 */
package com.netease.ntesci.home;

import android.content.DialogInterface;

import com.netease.ntesci.model.LoginInfo;

/**
 * 更新对话框取消回调
 *
 */
class UpdateCancelListener implements DialogInterface.OnCancelListener {
    final VersionCheckListener outer;

    UpdateCancelListener(VersionCheckListener listener) {
        this.outer = listener;
    }

    /**
     * 更新对话框取消回调
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        LoginInfo.getInstance().setHasShowUpdate(true);
    }
}
