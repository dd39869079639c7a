/*
 * Acts on the update dialog buttons for one version check response. Confirm starts DownloadService
 * with the download URL. Decline marks the offered version as ignored, so VersionCheckListener
 * will not prompt for it again.
 */
package com.netease.ntesci.home;

import android.content.Intent;

import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.service.response.CheckVersionResponse;
import com.netease.ntesci.update.DownloadService;
import com.netease.ntesci.view.ActionCallback;

/**
 * 对更新对话框进行回调
 *
 */
class UpdateDialogListener extends ActionCallback {
    final VersionCheckListener outer;
    final CheckVersionResponse response;

    UpdateDialogListener(VersionCheckListener listener, CheckVersionResponse rsp) {
        this.outer = listener;
        this.response = rsp;
    }

    /**
     * 更新对话框确认回调
     */
    @Override
    public void onPositive() {
        final Intent intent = new Intent(outer.fragment.getActivity(), DownloadService.class);
        // The download URL is passed to DownloadService in the "apk_url" extra.
        intent.putExtra("apk_url", response.getClientDownloadFileUrl());
        outer.fragment.getActivity().startService(intent);
    }

    /**
     * 更新对话框取消回调
     */
    @Override
    public void onNegative() {
        // The ignore flag is keyed by the new version string, so a later, different version is
        // still offered.
        AppPreferences.getInstance2().setVersionIgnored(response.getClientDownloadFileNewVersion(), true);
    }
}
