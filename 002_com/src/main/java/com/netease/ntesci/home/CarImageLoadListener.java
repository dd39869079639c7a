/*
 * Sets a car row's photo after the image loader finishes, and falls back to the auto_photo
 * drawable when loading fails or the URI is empty. CarListAdapter creates one per displayImage
 * call.
 */
package com.netease.ntesci.home;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.netease.ntesci.R;

/**
 * 车辆图片加载后处理回调
 *
 */
class CarImageLoadListener implements ImageLoadingListener {
    final CarListAdapter adapter;

    CarImageLoadListener(CarListAdapter ca) {
        adapter = ca;
    }

    /**
     * Start and cancel change nothing, so the view keeps the auto_photo image that getView set
     * before loading.
     */
    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    /**
     * view is the ImageView that was passed to displayImage, which is why it is cast back here.
     */
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        ((ImageView) view).setImageResource(R.drawable.auto_photo);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null or empty URI shows the placeholder instead of the loaded bitmap.
        if (TextUtils.isEmpty(imageUri)) {
            ((ImageView) view).setImageResource(R.drawable.auto_photo);
        } else {
            ((ImageView) view).setImageBitmap(loadedImage);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
