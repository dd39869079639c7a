/*
 * Base activity that shows images in ImageViews, serving them from a soft-reference memory cache
 * or decoding them on a new LoadImageThread. loadImage checks the cache on the caller's thread. On
 * a miss it clears the view and starts a thread that decodes the image, calls cacheBitmap and
 * posts the listener back through handler. The cache map is locked on itself because worker
 * threads write to it.
 */
package com.netease.ntesci.imageloader;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class ImageLoaderActivity extends Activity {
	public Handler handler = new Handler();
	public final String tag = getClass().getSimpleName();
	/**
	 * Soft references let the runtime reclaim bitmaps under memory pressure, so a key that is
	 * present can still yield null.
	 */
	private final HashMap<String, SoftReference<Bitmap>> bitmapCache = new HashMap<String, SoftReference<Bitmap>>();

	public void cacheBitmap(String key, Bitmap bitmap) {
		// Empty keys and null bitmaps, such as a failed decode, are never cached.
		if (TextUtils.isEmpty(key) || bitmap==null) {
			return;
		}
		synchronized (bitmapCache) {
			bitmapCache.put(key, new SoftReference<Bitmap>(bitmap));
		}
	}

	public void loadImage(final ImageView imageView,
			final String filePath, final String thumbnailUrl,
			final ImageLoadListener callback) {
		if (TextUtils.isEmpty(filePath) && TextUtils.isEmpty(thumbnailUrl)) {
			return;
		}
		final boolean hasPath = !TextUtils.isEmpty(filePath);
		// When a file path is given it becomes the cache key, ahead of the thumbnail URL.
		final String key = hasPath ? filePath : thumbnailUrl;
		SoftReference<Bitmap> ref;
		synchronized (bitmapCache) {
			ref = bitmapCache.get(key);
		}
		if (ref != null) {
			Bitmap bm = ref.get();
			if (bm != null) {
				if (callback != null) {
					// On a hit the listener runs before the view is set, synchronously on the
					// caller's thread.
					callback.onImageLoaded(imageView, bm, key);
				}
				imageView.setImageBitmap(bm);
				return;
			}
		}
		// After a miss only the listener receives the loaded bitmap; with a null callback the
		// bitmap is cached but this view is not updated.
		imageView.setImageBitmap(null);

		LoadImageThread thread = new LoadImageThread(this, hasPath, filePath,
				thumbnailUrl, key, callback, imageView);
		thread.start();
	}

	/**
	 * Uses the same two-pass power-of-two downsampling as BitmapLoader but caps each side at 256
	 * pixels and throws IOException. For example, 1024x768 gives shift 2 and inSampleSize 4, about
	 * 256x192.
	 */
	public Bitmap decodeSampledBitmap(String filePath) throws IOException {
		BufferedInputStream fis = null;
		Bitmap bmp;
		fis = new BufferedInputStream(new FileInputStream(new File(filePath)));

		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(fis, null, o);
		fis.close();

		int thumbScale = 0;
		final int REQUIRED_SIZE = 256;
		while (true) {
			if (o.outWidth >> thumbScale <= REQUIRED_SIZE
					&& o.outHeight >> thumbScale <= REQUIRED_SIZE)
				break;
			thumbScale++;
		}
		fis = new BufferedInputStream(new FileInputStream(
				new File(filePath)));

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = (int) Math.pow(2.0d, thumbScale);
		options.inJustDecodeBounds = false;
		bmp = BitmapFactory.decodeStream(fis, null, options);
		fis.close();

		return bmp;
	}
}
