/*
 * Handles a location fix for the home fragment. It acts only when the fix names a city that
 * differs from both the city shown and the city stored. Then it shows and stores the new city,
 * restores a cached city code if one exists, and reloads the weather. Whatever the fix, the
 * location client is then stopped, unregistered and cleared, so each started request ends after
 * its first result.
 */
package com.netease.ntesci.home;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.common.util.StringUtils;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.util.LogHelper;

public class HomeLocationListener implements AMapLocationListener {
    final HomeFragment fragment;

    public HomeLocationListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null
                && !StringUtils.isEmpty((CharSequence) amapLocation.getCity())
                && (!amapLocation.getCity().equals(fragment.cityNameText.getText().toString()))
                && (!amapLocation.getCity().equals(AppPreferences.getInstance().getCity()))) {
            LogHelper.logVerbose("HomeFragment", "loc.getCity()=" + amapLocation.getCity());

            fragment.cityNameText.setText(amapLocation.getCity());
            AppPreferences.getInstance().setCity(amapLocation.getCity());

            String cacheCode = fragment.getActivity().getSharedPreferences("sharedpreference_city",
                    Context.MODE_MULTI_PROCESS).getString(amapLocation.getCity(), null);
            if (!TextUtils.isEmpty(cacheCode)) {
                AppPreferences.getInstance().setCityCode(cacheCode);
            }

            HomeFragment.reloadWeather(fragment, amapLocation.getCity());
        }

        // The null check keeps this from failing if the client was already released.
        if (fragment.locationClient != null) {
            fragment.locationClient.stopLocation();
            fragment.locationClient.unRegisterLocationListener(fragment.locationListener);
            fragment.locationClient = null;
        }
    }
}
