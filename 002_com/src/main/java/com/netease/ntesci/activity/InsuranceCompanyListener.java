/*
 * Fills InsuranceCompanySelectActivity's company list from either the server reply or the local
 * InsuranceCompanyCache. A successful reply (code 100) whose latest-update time matches the stored
 * merchant update time reuses the cache. A different time stores the new time, caches the new list
 * and uses it. A failed or null reply falls back to the cache. The activity's list is then
 * replaced in place and the adapter is told to redraw.
 */
package com.netease.ntesci.activity;

import com.net.http.HttpError;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.cache.InsuranceCompanyCache;
import com.netease.ntesci.model.InsuranceCompany;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.InsuranceCompanyResponse;

import java.util.List;

class InsuranceCompanyListener implements BaseService.HttpServiceListener
{
    final InsuranceCompanySelectActivity activity;

    InsuranceCompanyListener(InsuranceCompanySelectActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object result, HttpError error)
    {
        final InsuranceCompanyResponse response = (InsuranceCompanyResponse) result;
        handleCompanyList(response, error);
    }

    public void handleCompanyList(InsuranceCompanyResponse response, HttpError error)
    {
        activity.hideProgress();
        List<InsuranceCompany> companies;
        InsuranceCompanyCache companyCache = new InsuranceCompanyCache(activity);

        if (response != null && response.getResultCode() == 100)
        {
            String lastUpdate = AppPreferences.getInstance().getMerchantUpdate();
            // equals is called on the stored time, so getMerchantUpdate must not return null; e.g.
            // a stored "T1" with a reply time of "T2" takes the save branch.
            if (lastUpdate.equals(response.getLatestUpdateTime()))
            {
                companies = companyCache.loadInsuranceCompanies();
            }
            else
            {
                AppPreferences.getInstance().setMerchantUpdate(response.getLatestUpdateTime());
                companies = response.getResults();
                companyCache.saveInsuranceCompanies(companies);
            }
        }
        else
        {
            companies = companyCache.loadInsuranceCompanies();
        }
        // Passing the list to its own removeAll empties it, keeping the same list instance rather
        // than assigning a new one.
        activity.companies.removeAll(activity.companies);
        activity.companies.addAll(companies);
        activity.adapter.notifyDataSetChanged();
    }
}
