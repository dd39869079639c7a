/*
 * Message handler for AllImageActivity that branches on msg.what. A value of 1 opens
 * PreviewImageActivity for a result and passes along the activity's maxCount. A value of 0 shows a
 * toast formatted with that same maxCount. Other values are ignored. AllImageLoadRunnable sends a
 * message with what 1 once all selected bitmaps are decoded.
 */
package com.netease.ntesci.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.netease.ntesci.R;
import com.netease.ntesci.util.ToastHelper;

class AllImageHandler extends Handler {
    final AllImageActivity activity;

    AllImageHandler(AllImageActivity allImageActivity) {
        this.activity = allImageActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Intent intent = new Intent(activity, PreviewImageActivity.class);
                intent.putExtra("extra_select_img_count", activity.maxCount);
                // Request code 1 is the value the activity gets back when the preview screen
                // returns.
                activity.startActivityForResult(intent, 1);
                break;
            case 0:
                ToastHelper.showShortToast(activity, activity.getString(R.string.upimage_max_count, activity.maxCount));
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
