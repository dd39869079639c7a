/*
 * Handles the server reply to an order cancel request for OrderDetailActivity. The progress
 * indicator is hidden first on every path. Only a non-null response with result code 100 counts as
 * success; a null response, including one caused by an HttpError, falls through to the error
 * toast.
 */
package com.netease.ntesci.activity;

import android.content.Intent;

import com.netease.ntesci.R;
import com.netease.ntesci.model.LoginInfo;
import com.net.http.HttpError;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.BaseResponse;

class CancelOrderCallback
  implements BaseService.HttpServiceListener
{
  final OrderDetailActivity activity;

  CancelOrderCallback(OrderDetailActivity activity)
  {
    this.activity=activity;
  }

  @Override
  public void onComplete(Object result, HttpError error)
  {
    handleCancelResponse((BaseResponse)result, error);
  }

  public void handleCancelResponse(BaseResponse response, HttpError error)
  {
    // Hidden before the branch so the spinner is gone whether the cancel succeeded or failed.
    activity.hideProgress();
    if ((response != null) && (response.getResultCode() == 100))
    {
      activity.showSuccessToastRes(R.string.order_delete_success_tip);
      // Marks the shared LoginInfo edit flag before the broadcast, so that state is set by the
      // time any receiver of the refresh broadcast reads it.
      LoginInfo.getInstance().setEdit(true);
      Intent intent = new Intent("MyOrderActivity_needRefresh");
      intent.putExtra("needRefresh", true);
      activity.sendBroadcast(intent);
      activity.finish();
      return;
    }
    activity.showErrorToastRes(R.string.car_delete_error_tip);
  }
}
