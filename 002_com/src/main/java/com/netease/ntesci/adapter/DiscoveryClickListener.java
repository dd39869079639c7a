/*
 * Handles a tap on one discovery entry. It shows a no-network toast when offline, clears the row's
 * badge and saves the adapter's read-title list. Two titles, matched against localized strings,
 * open the credential and gas card activities. Every other entry opens in the shared web view
 * activity, through an overload chosen by login state, and sets that activity's static
 * opened-from-discovery flag.
 */
package com.netease.ntesci.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.common.prefs.PrefsStore;
import com.common.json.JsonMapper;
import com.common.util.StringUtils;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.activity.CredentialActivity;
import com.netease.ntesci.activity.GasCardActivity;
import com.netease.ntesci.app.NTESCIBaseWebViewActivity;
import com.netease.ntesci.context.BaseApplication;
import com.netease.ntesci.model.DiscoveryEntry;
import com.netease.tech.analysis.MobileAnalysis;

class DiscoveryClickListener implements View.OnClickListener {

    final DiscoveryViewHolder holder;
    final DiscoveryEntry        entry;
    final DiscoveryAdapter      adapter;

    DiscoveryClickListener(DiscoveryAdapter adapter, DiscoveryViewHolder holder, DiscoveryEntry entry) {
        this.adapter = adapter;
        this.holder = holder;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
    	// The toast does not end the click; the badge and navigation steps below still run when
    	// there is no network.
    	if(!StringUtils.isNetworkAvailable(BaseApplication.getInstance())) {
        	Toast.makeText(BaseApplication.getInstance(), BaseApplication.getInstance().getResources().getString(R.string.nonetwork), Toast.LENGTH_SHORT).show();
        }
        // A visible badge marks an unread entry, so the title is recorded only on a tap that finds
        // the badge showing.
        if (holder.badgeView.getVisibility() == View.VISIBLE) {
            holder.badgeView.setVisibility(View.GONE);
            adapter.readTitles.add(entry.getTitle());
            // The whole read-title collection is serialized to JSON and stored under the "cache"
            // key, replacing the previous value.
            PrefsStore.getInstance().putString("cache", JsonMapper.getInstance().toJson(adapter.readTitles));
        }
        // Titles are compared exactly with localized strings, so a null title or any other text
        // falls through to the web view branches.
        if(entry.getTitle()!= null && entry.getTitle().equals(adapter.context.getString(R.string.certificate_import))) {
            MobileAnalysis.getInstance().post("Discovery_CertificaSafeDeposit_Clicked", null);
            Intent intent = new Intent(adapter.context, CredentialActivity.class);
            adapter.context.startActivity(intent);
        } else if(entry.getTitle()!= null && entry.getTitle().equals(adapter.context.getString(R.string.vip_card))) {
            Intent intent = new Intent(adapter.context, GasCardActivity.class);
            adapter.context.startActivity(intent);
        }else if(AppPreferences.getInstance().isLogin()) {
			// Logged-in users go through the overload with a trailing false argument; others use
			// the three-argument form.
			NTESCIBaseWebViewActivity.start(adapter.context, entry.getDestinationUrl(), entry.getTitle(),false);
			// Both web view branches set this static flag, which all instances of the web view
			// activity share.
			NTESCIBaseWebViewActivity.openedFromDiscovery = true;
		} else {
            NTESCIBaseWebViewActivity.start(adapter.context, entry.getDestinationUrl(), entry.getTitle());
            NTESCIBaseWebViewActivity.openedFromDiscovery = true;
        }
    }
}
