/*
 * Reacts to two broadcasts for the home fragment: a custom action reloads the promotion, and a
 * connectivity change may rerun auth registration. fragment.screenWidth holds the result of
 * StringUtils.getNetworkType and is rewritten on every connectivity broadcast. While it is still
 * -1, the receiver shows a loading message and starts LoginManager.registerAuth, whose callbacks
 * hide that message.
 */
package com.netease.ntesci.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.common.util.StringUtils;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.login.LoginManager;

public class NetworkReceiver extends BroadcastReceiver {
    final HomeFragment fragment;

    public NetworkReceiver(HomeFragment frag) {
        fragment = frag;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the constant means a null action simply falls through to the next
        // check.
        if ("com.netease.ntespm.action_home_fragment_show_activity".equals(intent.getAction())) {

            fragment.loadPromotion();

        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            if (fragment.screenWidth == -1) {
                fragment.showProgress(fragment.appContext.getResources().getString(R.string.loading_data));
                final RegisterFailListener failListener = new RegisterFailListener(this);
                final RegisterSuccessHandler successListener = new RegisterSuccessHandler(this);
                final LoginManager loginManager = new LoginManager(fragment.getActivity().getApplicationContext(), fragment.getActivity(),
                        successListener, failListener);
                loginManager.registerAuth(AppPreferences.getInstance2().isLogin());
            }
            // The value is assigned after the check, so the next broadcast is compared against
            // this network type.
            fragment.screenWidth = StringUtils.getNetworkType(fragment.appContext);
        }
    }
}
