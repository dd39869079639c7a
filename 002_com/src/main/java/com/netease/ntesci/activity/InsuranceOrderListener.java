/*
 * Stores a successful insurance order reply on MyInsuranceOrderActivity and redraws it. A null or
 * non-100 reply changes nothing, so the previous myInsuranceResponse stays on screen.
 */
package com.netease.ntesci.activity;

import com.net.http.HttpError;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.MyInsuranceOrderResponse;

class InsuranceOrderListener implements BaseService.HttpServiceListener
{
  final MyInsuranceOrderActivity activity;

  InsuranceOrderListener(MyInsuranceOrderActivity activity)
  {
    this.activity=activity;
  }

  @Override
  public void onComplete(Object result, HttpError error)
  {
    handleOrderResponse((MyInsuranceOrderResponse)result, error);
  }

  public void handleOrderResponse(MyInsuranceOrderResponse response, HttpError error)
  {
    if ((response != null) && (response.getResultCode() == 100))
    {
      activity.myInsuranceResponse = response;
      activity.refreshView();
    }
  }
}
