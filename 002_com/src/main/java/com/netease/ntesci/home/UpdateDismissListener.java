/*
 * Stops the animation on the icon stored in fragment.homeDialogImage when the dialog closes; if no
 * icon was stored, nothing happens.
 */
package com.netease.ntesci.home;

import android.content.DialogInterface;

/**
 * 对话框关闭时停止图标动画
 *
 */
class UpdateDismissListener implements DialogInterface.OnDismissListener {
    final HomeFragment fragment;

    UpdateDismissListener(HomeFragment hf) {
        fragment = hf;
    }

    @Override
    public void onDismiss(DialogInterface arg0) {
        if (fragment.homeDialogImage != null) {
            fragment.homeDialogImage.clearAnimation();
        }

    }
}
