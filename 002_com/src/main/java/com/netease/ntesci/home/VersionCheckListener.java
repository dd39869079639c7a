/*
 * Handles the version check reply. When the server offers a download URL and a version newer than
 * the running app that the user has not ignored, it builds an UpdateDialog and keeps it in
 * fragment.updateDialog. UpdateDialogListener handles its buttons, and UpdateCancelListener
 * handles its cancellation.
 */
package com.netease.ntesci.home;

import android.text.TextUtils;

import com.common.util.StringUtils;
import com.net.http.HttpError;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.CheckVersionResponse;
import com.netease.ntesci.update.UpdateDialog;
import com.netease.ntesci.util.LogHelper;

/**
 * 检查新版本的回调
 *
 */
class VersionCheckListener implements BaseService.HttpServiceListener {
    final HomeFragment fragment;

    VersionCheckListener(HomeFragment hf) {
        fragment = hf;
    }

    @Override
    public void onComplete(Object response, HttpError error) {
        // The cast expects the service to deliver a CheckVersionResponse or null.
        handleVersionCheck((CheckVersionResponse) response, error);
    }

    public void handleVersionCheck(CheckVersionResponse response, HttpError error)
            {
        // A null response or an empty download URL ends handling without a dialog.
        if (response != null && !TextUtils.isEmpty(response.getClientDownloadFileUrl())) {
            LogHelper.logError("HomeFragment", "checkversion url:" + response.getClientDownloadFileUrl());
            // Versions are compared part by part, numerically where both parts are numbers. The dialog
            // shows only for a newer version the user has not ignored, and only while no update
            // dialog is showing.
            if (StringUtils.compareVersions(StringUtils.getAppVersion(), response.getClientDownloadFileNewVersion()) < 0
                    && !AppPreferences.getInstance2().isVersionIgnored(response.getClientDownloadFileNewVersion())
                    && (fragment.updateDialog == null || !fragment.updateDialog.isShowing())) {
                // Storing the dialog on the fragment is what lets the isShowing check above stop a
                // second reply from opening another one. The title is new_app_version formatted
                // with the offered version, and the message is the server text.
                fragment.updateDialog = new UpdateDialog(fragment.getActivity(), new UpdateDialogListener(this, response))
                        .setTitleText(fragment.getString(R.string.new_app_version, response.getClientDownloadFileNewVersion()))
                        .setMessageText(response.getClientDownloadFileText());
                // The cancel listener is attached before show, so a cancel at any moment is
                // recorded.
                fragment.updateDialog.setOnCancelListener(new UpdateCancelListener(this));
                fragment.updateDialog.show();
            }
        }
    }
}
