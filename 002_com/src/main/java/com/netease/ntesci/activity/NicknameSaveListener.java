/*
 * Handles the save-nickname reply for NicknameChangeActivity and reports the outcome. The progress
 * indicator is hidden first on every path.
 */
package com.netease.ntesci.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.net.http.HttpError;
import com.netease.ntesci.R;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.BaseResponse;

class NicknameSaveListener implements BaseService.HttpServiceListener
{
  final NicknameChangeActivity activity;

  NicknameSaveListener(NicknameChangeActivity activity)
  {
    this.activity=activity;
  }

  @Override
  public void onComplete(Object result, HttpError error)
  {
    handleSaveResponse((BaseResponse)result, error);
  }

  public void handleSaveResponse(BaseResponse response, HttpError error)
  {
    activity.hideProgress();
    if (response == null)
    {
      // With no response, HttpError code 1 shows the no-connection toast; any other or missing
      // error shows the generic failure toast.
      if ((error != null) && (error.getCode() == 1))
      {
    	  activity.showErrorToastRes(R.string.no_connection_error);
        return;
      }
    	activity.showErrorToastRes(R.string.change_nickname_fail);
      return;
    }
    if (response.getResultCode() != 100)
    {
      // A server error message is shown in the tip dialog; without one the generic failure toast
      // is used.
      if (!TextUtils.isEmpty(response.getErrorMsg()))
      {
    	  activity.tipTextView.setText(response.getErrorMsg());
    	  activity.tipDialog.show();
        return;
      }
    	activity.showErrorToastRes(R.string.change_nickname_fail);
      return;
    }
    Intent intent = new Intent();
    intent.putExtra("result", activity.nickname);
    // -1 is Activity.RESULT_OK; the caller gets the new nickname under "result".
    activity.setResult(-1, intent);
    activity.finish();
  }
}
