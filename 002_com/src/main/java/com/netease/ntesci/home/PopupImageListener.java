/*
 * Shows the home promotion dialog only after its image has finished loading, so the popup appears
 * with its picture ready.
 */
package com.netease.ntesci.home;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.netease.ntesci.model.MainActivityConfig;

/**
 * 监听弹出图片加载结果的回调
 * 成功：显示弹出对话框
 */
class PopupImageListener implements ImageLoadingListener {
    final MainActivityConfig config;
    final HomeFragment fragment;

    PopupImageListener(HomeFragment frag, MainActivityConfig cfg) {
        fragment = frag;
        config = cfg;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    /**
     * A failed or cancelled load shows no dialog at all.
     */
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // displayHomeDialog is a static HomeFragment helper, given the fragment and the config
        // this listener was built with.
        HomeFragment.displayHomeDialog(fragment, config);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
