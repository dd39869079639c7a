/*
 * Acts on the buttons of the update dialog that CheckVersionListener opens. Positive starts
 * DownloadService with the response's download URL and marks the item as downloading. Negative
 * records the offered version as ignored in AppPreferences. The activity is reached through the
 * owning listener.
 */
package com.netease.ntesci.activity;

import android.content.Intent;
import android.view.View;

import com.netease.ntesci.R;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.service.response.CheckVersionResponse;
import com.netease.ntesci.update.DownloadService;
import com.netease.ntesci.view.ActionCallback;

class UpdateDialogCallback extends ActionCallback {
	final CheckVersionListener owner;
	final CheckVersionResponse versionInfo;

	UpdateDialogCallback(CheckVersionListener owner,
			CheckVersionResponse versionInfo) {
		this.owner = owner;
		this.versionInfo = versionInfo;
	}

	@Override
	public void onPositive() {
		Intent intent = new Intent(owner.activity, DownloadService.class);
		intent.putExtra("apk_url", versionInfo.getClientDownloadFileUrl());
		owner.activity.startService(intent);
		// The item changes as soon as the service is started, before MoreUpdateReceiver gets the
		// downloading broadcast, which sets the same subtext.
		owner.activity.updateItem.setSubText(R.string.more_check_version_downloading);
		owner.activity.updateItem.getIndicateIcon().setVisibility(View.GONE);
	}

	@Override
	public void onNegative() {
		// The flag is stored by version string, so a later, different version is not covered by
		// this choice.
		AppPreferences.getInstance2().setVersionIgnored(versionInfo.getClientDownloadFileNewVersion(), true);
	}
}
