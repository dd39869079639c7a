/*
 * On click, logs an analytics event and tries to load the feedback bundle with FAQ display turned
 * off, showing a short toast when the load returns null.
 */
package com.netease.ntesci.app;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.netease.ntesci.R;
import com.netease.ntesci.util.BundleLauncher;
import com.netease.tech.analysis.MobileAnalysis;

class CustomerServiceClickListener implements View.OnClickListener {

    final NTESCIBaseWebViewActivity activity;

    CustomerServiceClickListener(NTESCIBaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MobileAnalysis.getInstance().post("My_CustomerService_Clicked", null);
        Bundle bundle = new Bundle();
        bundle.putBoolean("data_show_faq", false);
        // Success is judged only by a non-null return from the bundle loader.
        final boolean result = (BundleLauncher.loadBundleWithArgs("com.common.ntesfeedback", true, bundle) != null);
        if (!result) {
            Toast.makeText(activity.getContext(), activity.getContext().getString(R.string.success_logout),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
