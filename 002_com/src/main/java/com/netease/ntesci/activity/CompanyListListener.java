/*
 * Loads the insurance company list for MyOrderActivity, then starts the order list at page 1. The
 * company list follows the same rule as the car list. If the stored merchant update time equals
 * the server's latest update time, InsuranceCompanyCache supplies the list. Otherwise the server
 * results replace the cache and the time is stored. Any failed or non-100 reply reads the cache.
 */
package com.netease.ntesci.activity;

import com.net.http.HttpError;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.cache.InsuranceCompanyCache;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.InsuranceCompanyResponse;

class CompanyListListener implements BaseService.HttpServiceListener
{
  final MyOrderActivity activity;

  CompanyListListener(MyOrderActivity activity)
  {
    this.activity=activity;
  }

  @Override
  public void onComplete(Object result, HttpError error)
  {
    handleCompanyResponse((InsuranceCompanyResponse)result, error);
  }

  public void handleCompanyResponse(InsuranceCompanyResponse response, HttpError error)
  {
    InsuranceCompanyCache companyCache = new InsuranceCompanyCache(activity.context);
    if ((response != null) && (response.getResultCode() == 100))
    {
      if (AppPreferences.getInstance2().getMerchantUpdate().equals(response.getLatestUpdateTime()))
        activity.insuranceCompanies = companyCache.loadInsuranceCompanies();
      else
      {
        activity.insuranceCompanies = response.getResults();
        // The cache is written before the new timestamp is stored, so a stored time always follows
        // a save.
        companyCache.saveInsuranceCompanies(activity.insuranceCompanies);
        AppPreferences.getInstance2().setMerchantUpdate(response.getLatestUpdateTime());
      }
    }
    else
      activity.insuranceCompanies = companyCache.loadInsuranceCompanies();
    // Called on every path, so orders load after insuranceCompanies has been set, from the server
    // or the cache.
    activity.loadOrders(1);
  }
}
