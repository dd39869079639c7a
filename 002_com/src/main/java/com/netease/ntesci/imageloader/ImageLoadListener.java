/*
 * Receives the bitmap for an ImageView; extras hold the cache key on a cache hit, or the thumbnail
 * URL after a background load.
 */
package com.netease.ntesci.imageloader;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface ImageLoadListener {
    void onImageLoaded( ImageView imageView, Bitmap bitmap,Object... extras);

}
