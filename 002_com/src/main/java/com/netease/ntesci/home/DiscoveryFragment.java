/*
 * Fragment for the discovery tab, built from the app's remote configuration. When the view is
 * created it inflates the layout, binds the banner, list and banner-layout views, and fills them
 * from the cached configuration. If no configuration is cached yet, it only asks the config
 * service to fetch one. When a discovery section is present, the banner is sized to the screen
 * width, the entry list gets an adapter, and one banner is picked and made clickable.
 */
package com.netease.ntesci.home;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.common.util.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.netease.ntesci.R;
import com.netease.ntesci.adapter.DiscoveryAdapter;
import com.netease.ntesci.app.BaseFragment;
import com.netease.ntesci.model.DiscoveryBanner;
import com.netease.ntesci.model.DiscoveryConfig;
import com.netease.ntesci.service.ConfigService;

/**
 * Discovery page with a banner and a list of entries.
 */
public class DiscoveryFragment extends BaseFragment {
    private View rootView;
    private ImageView bannerImage;
    private ListView entryList;
    private DiscoveryAdapter entryAdapter;
    private RelativeLayout bannerLayout;

    private final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_discovery, container, false);
        initFragmentViews(rootView);
        bindViews();
        // This must follow bindViews, since it uses the banner image and the list views.
        loadDiscovery();

        return rootView;
    }

    private void bindViews() {
        bannerImage = (ImageView) rootView.findViewById(R.id.discovery_banner_image);
        entryList = (ListView) rootView.findViewById(R.id.discovery_entry_list);
        bannerLayout = (RelativeLayout) rootView.findViewById(R.id.banner_layout);
    }

    private void loadDiscovery() {
        showTitle(R.string.discover_tab);

        if (ConfigService.getInstance().getConfig() == null) {
            // The page is not filled in here when the fetch returns, because loadDiscovery is only
            // called from onCreateView.
            ConfigService.getInstance().fetchConfig();
        } else {
            final DiscoveryConfig discovery = ConfigService.getInstance().getConfig().getApp_discovery();
            if (discovery != null) {
                ViewGroup.LayoutParams params = bannerImage.getLayoutParams();
                params.width = StringUtils.getScreenWidth(getActivity());
                // This keeps a 640:280 aspect ratio. For a 1080-pixel-wide screen, the height is
                // 1080 * 280 / 640 = 472 after integer division.
                params.height = params.width * 280 / 640;
                bannerImage.setLayoutParams(params);

                entryAdapter = new DiscoveryAdapter(getActivity());
                entryAdapter.updateEntries(discovery.getEntry());
                entryList.setAdapter(entryAdapter);

                // Prefer the banner meant for android, else fall back to the first one.
                DiscoveryBanner banner = null;
                if (discovery.getBanner() != null) {
                    for (DiscoveryBanner b : discovery.getBanner()) {
                        // The type comparison ignores case, so "Android" also matches; banners
                        // with a null type are skipped.
                        if (b.getType() != null && b.getType().toLowerCase().equals("android")) {
                            banner = b;
                            break;
                        }
                    }
                    if (banner == null && !discovery.getBanner().isEmpty()) {
                        banner = discovery.getBanner().get(0);
                    }
                }

                // Skipped when the banner list is null or empty, since no banner was chosen.
                if (banner != null) {
                    ImageLoader.getInstance().displayImage(banner.getPicUrl(), bannerImage, imageOptions);
                    bannerImage.setOnClickListener(new BannerClickListener(this, banner));
                }
            }
        }
    }

    /**
     * Returns whether the url uses an http(s) scheme or the app's own scheme.
     */
    boolean isSupportedUrl(String url) {
        // Null or empty urls are logged and rejected.
        if (TextUtils.isEmpty(url)) {
            StringUtils.log("notify url is empty");
        } else {
            Uri localUri = Uri.parse(url);
            // A url without a scheme, such as a bare path, is rejected.
            if (localUri.getScheme() == null) {
                return false;
            }

            // The prefix match accepts both http and https, and also any other scheme that starts
            // with those letters.
            if (localUri.getScheme().toLowerCase().startsWith("http")) {
                return true;
            } else if (localUri.getScheme().toLowerCase().equals("ldchexian")) {
                return true;
            }
        }
        return false;
    }
}
