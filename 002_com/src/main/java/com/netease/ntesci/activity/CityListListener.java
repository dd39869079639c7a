/*
 * Handles the city-list HTTP reply for InsuranceNewCarActivity, choosing between fresh server data
 * and the CityManager cache. Fresh data is used only when the request succeeded with code 100 and
 * its latest-update time differs from the one stored in AppPreferences. It is then sorted, cached,
 * its timestamp saved, and shown; otherwise the cached list is shown. Either way, the city label,
 * prefix and both dialogs are resynced, and progress is hidden last.
 */
package com.netease.ntesci.activity;

import com.common.util.StringUtils;
import com.net.http.HttpError;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.cache.CityManager;
import com.netease.ntesci.service.http.BaseService;
import com.netease.ntesci.service.response.CityListResponse;

class CityListListener implements BaseService.HttpServiceListener
{
    final InsuranceNewCarActivity activity;

    final CityManager cityCache;

    CityListListener(InsuranceNewCarActivity activity, CityManager cityCache)
    {
        this.activity = activity;
        this.cityCache = cityCache;
    }

    @Override
    public void onComplete(Object result, HttpError error)
    {

        final CityListResponse response = (CityListResponse) result;
        handleCityList(response, error);
    }

    public void handleCityList(CityListResponse response, HttpError error)
    {
        boolean update = response != null && response.getResultCode() == 100;
        if (update)
        {
            String lastUpdate = AppPreferences.getInstance().getCityUpdateTime();
            // equals is called on the stored value, so getCityUpdateTime must not return null. The
            // same time on both sides, e.g. "T1" and "T1", skips the save and reads the cache
            // instead.
            update = !lastUpdate.equals(response.getLatestUpdateTime());
        }

        if (update && response.getResults() != null)
        {
            StringUtils.sortCities(activity, response.getResults());
            cityCache.saveCities(response.getResults());
            AppPreferences.getInstance().setCityUpdateTime(response.getLatestUpdateTime());

            activity.populateCities(response.getResults());
        }
        else
        {
            activity.populateCities(cityCache.loadCities());
        }

        activity.cityNameText.setText(AppPreferences.getInstance().getCity());

        activity.syncPrefixWithCityName();
        activity.syncCityDialog();
        activity.syncPrefixDialog();

        activity.hideProgress();
    }
}
