/*
 * Entry point for images: a cache hit calls back at once on the caller's thread, and a miss calls
 * back later on the main thread from ImageDownloader.
 */
package com.common.ntesfeedback.image_loader;

import android.graphics.Bitmap;

import plugin.feedback.CommonUtils;

public final class ImageLoader {
    private ImageLoader() {
    }

    /** Gives the image from the cache at once, or downloads it; an empty URL gives nothing. */
    public static void load(String url, ImageCallback callback) {
        if (CommonUtils.isEmpty(url)) {
            // No callback at all for a null or empty URL.
            return;
        }
        Bitmap bitmap = BitmapCache.get(CommonUtils.md5Hex(url));
        if (bitmap != null) {
            callback.onImageLoaded(bitmap);
        } else {
            new ImageDownloader(url).download(callback);
        }
    }
}
