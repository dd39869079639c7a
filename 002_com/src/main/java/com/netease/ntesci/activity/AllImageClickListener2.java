package com.netease.ntesci.activity;

import android.view.View;

import com.netease.ntesci.imageloader.BitmapLoader;

class AllImageClickListener2 implements View.OnClickListener
{
  final AllImageActivity activity;

  AllImageClickListener2(AllImageActivity activity)
  {
    this.activity=activity;
  }

  @Override
  public void onClick(View view)
  {
    // Only scans when at least one image path has been selected.
    if (!BitmapLoader.selectedPaths.isEmpty()) {
      activity.scanImages();
    }
  }
}
