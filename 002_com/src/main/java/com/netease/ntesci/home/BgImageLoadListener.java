/*
 * Background-image callback that stores its constructor URL in the fragment's lastBgUrl only when
 * that load completes, so HomeFragment.loadBgImage later redisplays the same URL without the
 * fade-in options; cancelled, failed and started loads leave lastBgUrl unchanged.
 */
package com.netease.ntesci.home;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class BgImageLoadListener
  implements ImageLoadingListener
{
  final HomeFragment fragment;
  final String url;

  BgImageLoadListener(HomeFragment fragment, String url)
  {
    this.fragment = fragment;
    this.url = url;
  }
  
  @Override
  public void onLoadingCancelled(String imageUri, View view)
  {
  }
  
  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
  {
    fragment.lastBgUrl = url;
  }
  
  @Override
  public void onLoadingFailed(String imageUri, View view, FailReason failReason)
  {
  }
  
  @Override
  public void onLoadingStarted(String imageUri, View view)
  {
  }
}
