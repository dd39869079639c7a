/*
 * Each download call starts its own thread, so two loads of an uncached URL start two downloads.
 * Only a decoded image reaches the cache, but the callback is posted either way.
 */
package com.common.ntesfeedback.image_loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;

import plugin.feedback.CommonUtils;

/** Downloads one image on a worker thread into BitmapCache and hands it to the callback on the main thread. */
public class ImageDownloader implements Runnable {
    private final String url;
    /**
     * Created with the main looper, so an instance may be built on any thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageCallback callback;

    public ImageDownloader(String url) {
        this.url = url;
    }

    public void download(ImageCallback callback) {
        // Set before start, so the new thread sees it.
        this.callback = callback;
        new Thread(this).start();
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        try (InputStream in = new URL(url).openStream()) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            // not loaded: the callback gets null
        }
        if (bitmap != null) {
            // Same key as ImageLoader's lookup; a failed load is not cached, so the next load
            // tries again.
            BitmapCache.put(CommonUtils.md5Hex(url), bitmap);
        }
        final Bitmap result = bitmap;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onImageLoaded(result);
            }
        });
    }
}
