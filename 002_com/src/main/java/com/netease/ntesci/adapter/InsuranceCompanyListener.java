/*
 * Handles the reply to an insurance company request made for one PolicyListAdapter row. When the
 * result code is 100, it loads the logo of the company whose ID matches into that row's logo view,
 * then caches every returned company and stores the reply's latest update time in app preferences.
 * Any other code, or a null reply, changes nothing.
 */
package com.netease.ntesci.adapter;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.model.InsuranceCompany;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.InsuranceCompanyResponse;

class InsuranceCompanyListener implements BaseService.HttpServiceListener {
    final int companyId;
    final PolicyListAdapter host;
    private final ImageView logoImage;

    InsuranceCompanyListener(PolicyListAdapter host, int companyId) {
        this.host = host;
        // The logo view is taken from the adapter's current holder at construction, not when the
        // reply arrives.
        this.logoImage = host.holder.logoImage;
        this.companyId = companyId;
    }

    @Override
    public void onComplete(Object response, com.net.http.HttpError error) {
        handleResponse((InsuranceCompanyResponse) response, error);
    }

    public void handleResponse(InsuranceCompanyResponse response, com.net.http.HttpError error) {
        if (response != null && response.getResultCode() == 100) {
            for (InsuranceCompany company : response.getResults()) {
                if (company.getId() == companyId) {
                    ImageLoader.getInstance().displayImage(company.getLogoPic(), logoImage);
                }
            }
            host.companyCache.saveInsuranceCompanies(response.getResults());
            AppPreferences.getInstance2().setMerchantUpdate(response.getLatestUpdateTime());
        }
    }
}
