/*
 * Decodes a bitmap on a worker thread from a local file, falling back to the owner's sampled
 * decode of the URL, then caches it with the owner and posts delivery to the owner's handler: to
 * the listener if one is set, else into the image view.
 */
package com.netease.ntesci.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

class LoadImageThread extends Thread {
final boolean fromFile;
	final ImageLoaderActivity owner;
	final String filePath;
final String url;
	final String cacheKey;
	final ImageLoadListener listener;
	final ImageView imageView;
	/**
	 * Written by the worker thread and read later by the posted runnables; stays null when
	 * decoding fails.
	 */
	Bitmap bitmap;

	LoadImageThread(ImageLoaderActivity owner, boolean fromFile,
			String filePath, String url, String key,
			ImageLoadListener listener, ImageView view) {
		super();
		this.owner = owner;
		this.fromFile = fromFile;
		this.filePath = filePath;
		this.url = url;
		this.cacheKey = key;
		this.listener = listener;
		this.imageView = view;
	}

	@Override
	public void run() {
		try {
			if (fromFile) {
				bitmap = BitmapFactory.decodeFile(filePath);
				if (bitmap == null) {
					// decodeFile returns null for a missing or undecodable file, so the URL is
					// tried instead.
					bitmap = owner.decodeSampledBitmap(url);
				}
			} else {
				bitmap = owner.decodeSampledBitmap(url);
			}

		} catch (Exception ex) {

		} catch (OutOfMemoryError e) {
		}
		// Runs even after a caught failure, so a null bitmap may be cached.
		owner.cacheBitmap(cacheKey, bitmap);
		if (listener != null) {
			owner.handler.post(new ImageCallbackRunnable(this));

		} else {
			owner.handler.post(new Runnable() {
				public void run() {
					imageView.setImageBitmap(bitmap);
				}
			});
		}
	}
}
