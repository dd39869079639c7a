/*
 * Reacts to a version check reply on MoreActivity by updating the update item's subtext and
 * indicator icon. pageIndex 1 is treated as a user-started check: only then is a toast shown or an
 * UpdateDialog opened. Other values change the item silently. A response with a non-empty download
 * URL sets updateState to 4, the same value MoreUpdateReceiver sets after a finished download.
 */
package com.netease.ntesci.activity;

import android.text.TextUtils;
import android.view.View;

import com.common.util.StringUtils;
import com.net.http.HttpError;
import com.netease.ntesci.R;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.CheckVersionResponse;
import com.netease.ntesci.update.UpdateDialog;

class CheckVersionListener implements BaseService.HttpServiceListener
{
  final MoreActivity activity;
  final int pageIndex;

  CheckVersionListener(MoreActivity activity, int pageIndex)
  {
    this.activity=activity;
    this.pageIndex=pageIndex;
  }

  @Override
  public void onComplete(Object result, HttpError error)
  {
    handleVersionResponse((CheckVersionResponse)result, error);
  }

  public void handleVersionResponse(CheckVersionResponse response, HttpError error)
  {
    // An empty or missing download URL is handled as a failed check even when the response object
    // exists.
    if ((response != null) && (!TextUtils.isEmpty(response.getClientDownloadFileUrl()))) {
      activity.updateState = 4;
      // Compares version strings part by part, numerically where a part is a number; a
      // local version equal or higher means already up to date.
      if (StringUtils.compareVersions(StringUtils.getAppVersion(), response.getClientDownloadFileNewVersion()) >= 0)
      {
        // Up to date: the toast appears only for pageIndex 1; the subtext is set and the icon
        // hidden either way.
        if (this.pageIndex == 1) {
          activity.showToastRes(R.string.more_check_version_newest);
        }
        activity.updateItem.setSubText(R.string.more_check_version_newest);
        activity.updateItem.getIndicateIcon().setVisibility(View.GONE);
        return;
      }
      if (this.pageIndex == 1)
      {
        // The dialog gets a callback holding this listener and the response, so its buttons can
        // reach the activity and the download URL later.
        activity.updateManager = new UpdateDialog(activity, new UpdateDialogCallback(this, response)).setTitleText(activity.getString(R.string.find_new_version, new Object[] { response.getClientDownloadFileNewVersion() })).setMessageText(response.getClientDownloadFileText());
        activity.updateManager.show();
      }
      // A newer version clears the subtext and shows the indicator icon, whether or not the dialog
      // was shown.
      activity.updateItem.setSubText("");
      activity.updateItem.getIndicateIcon().setVisibility(View.VISIBLE);
      return;
    }
    if (this.pageIndex == 1) {
      activity.showToastRes(R.string.more_check_version_fail);
    }
    activity.updateItem.setSubText(R.string.more_check_version_fail);
    activity.updateItem.getIndicateIcon().setVisibility(View.GONE);
  }
}
