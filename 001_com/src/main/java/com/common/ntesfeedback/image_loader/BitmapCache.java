/*
 * One static LRU map shared by the loader and the downloader; with the default entry size it holds
 * at most 40 bitmaps and drops the least recently used.
 */
package com.common.ntesfeedback.image_loader;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Downloaded images in memory, keyed by the MD5 of their URL. */
public final class BitmapCache {
    private BitmapCache() {
    }

    private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(40);

    public static Bitmap get(String key) {
        return cache.get(key);
    }

    public static void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }
}
