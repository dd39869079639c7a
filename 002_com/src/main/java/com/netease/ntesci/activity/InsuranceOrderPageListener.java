/*
 * Loads a page of insurance policies for MyInsuranceOrderActivity and keeps PolicySync as the
 * local copy. A successful reply with a non-null page and result is saved through the dao and
 * shown. Any other reply, including null, shows the stored policies wrapped in a new page, so
 * refreshView always runs with a page present.
 */
package com.netease.ntesci.activity;

import com.net.http.HttpError;
import com.netease.ntesci.cache.PolicySync;
import com.netease.ntesci.model.InsuranceOrderPage;
import com.netease.ntesci.model.Policy;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.AllInsuranceOrderResponse;

import java.util.List;

class InsuranceOrderPageListener implements BaseService.HttpServiceListener
{
	final MyInsuranceOrderActivity activity;
	final PolicySync dao;
	InsuranceOrderPageListener(MyInsuranceOrderActivity activity, PolicySync dao)
  {
    this.activity=activity;
    this.dao=dao;
  }

	@Override
	public void onComplete(Object result, HttpError error)
  {
    handleOrderPage((AllInsuranceOrderResponse)result, error);
  }

	public void handleOrderPage(AllInsuranceOrderResponse response, HttpError error)
  {
    if ((response != null) && (response.getResultCode() == 100) && (response.getPage() != null) && (response.getPage().getResult() != null))
    {
      // Written to the store before display, so a later failed request can fall back to these same
      // policies.
      this.dao.savePolicies(response.getPage().getResult());
      activity.allInsuranceResponse = response;
      activity.refreshView();
    }
    else
    {
      // fall back to the locally stored policies
      List<Policy> policies = this.dao.loadPolicies();
      // The fallback page carries the stored policies and their count.
      InsuranceOrderPage page = new InsuranceOrderPage();
      page.setResult(policies);
      page.setTotalCount(policies.size());
      // A non-null failed response is reused with only its page replaced; a null one gets a fresh
      // AllInsuranceOrderResponse.
      if (response == null)
        response = new AllInsuranceOrderResponse();
      response.setPage(page);
      activity.allInsuranceResponse = response;
      activity.refreshView();
    }
  }
}
