/*
 * Handles a tap on a discovery banner. It posts an analytics event, asks the fragment whether the
 * banner's destination URL is supported, and opens it in the web view activity, picking the opener
 * by login state.
 */
package com.netease.ntesci.home;

import android.view.View;

import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.app.NTESCIBaseWebViewActivity;
import com.netease.ntesci.model.DiscoveryBanner;
import com.netease.tech.analysis.MobileAnalysis;

class BannerClickListener implements View.OnClickListener
{
    final DiscoveryFragment fragment;
    final DiscoveryBanner banner;

    BannerClickListener(final DiscoveryFragment fragment, final DiscoveryBanner banner)
    {
        this.fragment = fragment;
        this.banner = banner;
    }

    @Override
    public void onClick(final View v)
    {
        // The event is posted before the URL check, so taps on unsupported banners are still
        // counted.
        MobileAnalysis.getInstance().post("Discovery_HeadImage_Clicked",null);

        String url = banner.getDestinationUrl();
        // Unsupported URLs are dropped silently.
        if (!fragment.isSupportedUrl(url))
        {
            return;
        }
        // Logged-in users go through openUrlWithFlag with the flag false; everyone else uses plain
        // openUrl. Both receive the banner title.
        if (AppPreferences.getInstance2().isLogin())
        {
            NTESCIBaseWebViewActivity.openUrlWithFlag(fragment.getActivity(), url, banner.getTitle(), false);
        }
        else
        {
            NTESCIBaseWebViewActivity.openUrl(fragment.getActivity(), url, banner.getTitle());
        }
    }
}
