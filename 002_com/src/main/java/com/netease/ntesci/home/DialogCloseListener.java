/*
 * Dismisses fragment.homeDialog when tapped; the dialog must already exist when this fires.
 */
package com.netease.ntesci.home;

import android.view.View;

/**
 * 关闭弹出对话框
 *
 */
class DialogCloseListener implements View.OnClickListener {
    final HomeFragment fragment;

    DialogCloseListener(HomeFragment hf) {
        fragment = hf;
    }

    @Override
    public void onClick(View v) {
        fragment.homeDialog.dismiss();
    }
}
