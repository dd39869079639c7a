/*
 * Click handler for the album button: it reads the shared static BitmapLoader.selectedPaths and
 * asks its AllImageActivity to scan images when any path is chosen.
 */
package com.netease.ntesci.activity;

import android.view.View;

import com.netease.ntesci.imageloader.BitmapLoader;

class AlbumButtonClickListener implements View.OnClickListener
{
  final AllImageActivity activity;

  AlbumButtonClickListener(AllImageActivity activity)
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
