/*
 * Handles the timeline and chat options of ViolationDetailActivity's share popup. Each option sets
 * shareToTimeline, then either requests a map screenshot with the activity as callback when the
 * map layout is visible, or shares right away. The popup is dismissed after either choice.
 */
package com.netease.ntesci.activity;

import android.view.View;

import com.netease.ntesci.R;

class ViolationDetailOptionListener implements android.view.View.OnClickListener {

    final ViolationDetailActivity activity;

    ViolationDetailOptionListener(ViolationDetailActivity a) {
        activity = a;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_item_wechat_timeline:
                // The flag must be set before the screenshot request, because that path finishes
                // later through the activity's callback.
                activity.shareToTimeline = true;
                if (activity.mapLayout.getVisibility() == View.VISIBLE) {
                    activity.aMap.getMapScreenShot(activity);
                    activity.aMap.invalidate();
                } else {

                    // With no map showing there is no bitmap to attach, so null is passed.
                    activity.shareScreenshot(null,
                            activity.shareToTimeline);

                }

                activity.sharePopup.dismiss();
                break;
            case R.id.share_item_wechat:
                activity.shareToTimeline = false;
                if (activity.mapLayout.getVisibility() == View.VISIBLE) {
                    activity.aMap.getMapScreenShot(activity);
                    activity.aMap.invalidate();
                } else {
                    activity.shareScreenshot(null,
                            activity.shareToTimeline);

                }

                activity.sharePopup.dismiss();
                break;
        }
    }
}
