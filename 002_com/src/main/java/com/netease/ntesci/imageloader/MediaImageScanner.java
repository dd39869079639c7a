/*
 * Builds an in-memory catalogue of the device's external images from the MediaStore. Images are
 * grouped by bucket id, plus one bucket that holds every image. init must run with a Context
 * before any scan, because scanning queries through the stored ContentResolver. A scan first fills
 * thumbnailPaths from the thumbnail table, then walks the image table and creates one ImageItem
 * per row. Each item gets its thumbnail path and is marked selected when it matches
 * BitmapLoader.selectedPaths. Results live in shared fields that each scan clears and refills.
 */
package com.netease.ntesci.imageloader;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.Images.Thumbnails;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MediaImageScanner {
	private final String tag = getClass().getSimpleName();
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static MediaImageScanner instance;
	private ContentResolver resolver;
	/**
	 * Maps an image id, as a decimal string, to its thumbnail file path. It is never cleared, so a
	 * later scan overwrites matching ids and keeps the rest.
	 */
	private HashMap<String, String> thumbnailPaths = new HashMap<String, String>();
	private List<ImageItem> images = new ArrayList<ImageItem>();
	private List<HashMap<String, String>> rawImageInfos = new ArrayList<HashMap<String, String>>();
	/**
	 * Keyed by MediaStore bucket id, plus the reserved key "0" for the all-images bucket.
	 */
	private HashMap<String, ImageBucket> bucketMap = new HashMap<String, ImageBucket>();
	boolean loaded = false;
	private Context context;

	private MediaImageScanner() {
	}

	public static MediaImageScanner getInstance() {
		if (instance == null) {
			instance = new MediaImageScanner();

		}
		return instance;
	}

	public void init(Context ctx) {
		// Only the first context is kept; later calls are ignored, so the resolver always comes
		// from that first context.
		if (context == null) {
			context = ctx;
			resolver = context.getContentResolver();
		}

	}

	private void loadThumbnails() {
		String[] projection = { Images.Thumbnails._ID,
				Images.Thumbnails.IMAGE_ID, Images.Thumbnails.DATA };
		Cursor cursor = resolver.query(Thumbnails.EXTERNAL_CONTENT_URI,
				projection, null, null, null);

		// A null cursor means nothing is read and the existing thumbnail map stays as it was.
		if (cursor != null) {
			try {
				readThumbnails(cursor);
			} finally {
				cursor.close();
			}
		}
	}

	private void readThumbnails(Cursor cursor) {
		if (cursor.moveToFirst()) {
			int colImageID = cursor
					.getColumnIndex(Images.Thumbnails.IMAGE_ID);
			int colData = cursor.getColumnIndex(Images.Thumbnails.DATA);

			do {
				int imageIdInt = cursor.getInt(colImageID);
				String thumbnailPath = cursor.getString(colData);
				// The int id becomes a string so it matches the string _id that scanImages looks
				// up.
				String imageId = "" + imageIdInt;
				// If several thumbnail rows share one image id, the last row read wins.
				thumbnailPaths.put(imageId, thumbnailPath);

			} while (cursor.moveToNext());
		}
	}

	void scanImages() {
		long time = System.currentTimeMillis();
		loadThumbnails();
		String[] projection = { Images.Media._ID, Images.Media.BUCKET_ID,
				Images.Media.PICASA_ID, Images.Media.DATA,
				Images.Media.DISPLAY_NAME, Images.Media.TITLE,
				Images.Media.SIZE, Images.Media.BUCKET_DISPLAY_NAME };
		Cursor cursor = resolver.query(Images.Media.EXTERNAL_CONTENT_URI,
				projection, null, null, null);

		// When the query returns null, the previous images and buckets are left untouched.
		if (cursor != null) {

			// With a non-null cursor the old results are cleared first; if the cursor has no rows,
			// both stay empty and no all-images bucket is added.
			images.clear();
			bucketMap.clear();
			if (cursor.moveToFirst()) {
				int photoIDIndex = cursor.getColumnIndexOrThrow("_id");
				int photoPathIndex = cursor.getColumnIndexOrThrow("_data");
				int bucketDisplayNameIndex = cursor
						.getColumnIndexOrThrow("bucket_display_name");
				int bucketIdIndex = cursor.getColumnIndexOrThrow("bucket_id");
				int count = cursor.getCount();
				ImageBucket globalBucket = new ImageBucket();
				// The all-images bucket takes its count from the cursor's row count at once, while
				// each per-bucket count grows by one per row.
				globalBucket.count = count;
				globalBucket.name = "所有图片";
				globalBucket.images = new ArrayList<ImageItem>();
				do {

					String _id = cursor.getString(photoIDIndex);
					String path = cursor.getString(photoPathIndex);
					String bucketDisplayName = cursor
							.getString(bucketDisplayNameIndex);
					String bucketId = cursor.getString(bucketIdIndex);
					// The first row seen for a bucket id creates the bucket and takes its display
					// name from that row.
					ImageBucket bucket = bucketMap.get(bucketId);
					if (bucket == null) {
						bucket = new ImageBucket();
						bucketMap.put(bucketId, bucket);
						bucket.images = new ArrayList<ImageItem>();
						bucket.name = bucketDisplayName;
					}
					bucket.count++;
					ImageItem imageItem = new ImageItem();
					imageItem.id = _id;
					imageItem.path = path;
					// Null when the thumbnail table had no row for this image id.
					imageItem.thumbnailPath = thumbnailPaths.get(_id);
					// An item is selected if any saved path equals its file path or its thumbnail
					// path, so a saved thumbnail path also marks the full image.
					for (String selectedPath : BitmapLoader.selectedPaths) {
						if (selectedPath.equals(imageItem.path)
								|| selectedPath.equals(imageItem.thumbnailPath)) {
							imageItem.selected = true;
							break;
						}
					}
					bucket.images.add(imageItem);
					// Inserting at index 0 reverses the cursor order in images, while the bucket
					// lists keep cursor order.
					images.add(0, imageItem);
					globalBucket.images.add(imageItem);

				} while (cursor.moveToNext());
				// the bucket holding every image is stored under key "0"
				bucketMap.put("0", globalBucket);
			}
			cursor.close();
			time = System.currentTimeMillis() - time;

		}
	}

	public List<ImageBucket> getBuckets(boolean refresh) {
		// The condition reduces to refresh || !loaded.
		if (refresh || (!refresh && !loaded)) {
			scanImages();
		}
		// Returns a new list in HashMap iteration order, so the all-images bucket has no fixed
		// position.
		List<ImageBucket> result = new ArrayList<ImageBucket>();
		Set<Map.Entry<String, ImageBucket>> entries = bucketMap.entrySet();

		for (Map.Entry<String, ImageBucket> entrie : entries) {
			result.add(entrie.getValue());
		}

		return result;

	}

	public List<ImageItem> getImages(boolean refresh) {
		if (refresh || (!refresh && !loaded)) {
			scanImages();
		}

		// Returns the scanner's own list, which the next scan clears and refills in place.
		return images;

	}

	/**
	 * Removes entries from BitmapLoader.selectedPaths whose files no longer exist on disk.
	 */
	public void pruneMissingFiles() {
		if (BitmapLoader.selectedPaths != null
				&& BitmapLoader.selectedPaths.size() > 0) {

			// Walking from the end keeps the remaining indexes valid while entries are removed.
			for (int i = BitmapLoader.selectedPaths.size() - 1; i >= 0; i--) {
				String e = BitmapLoader.selectedPaths.get(i);
				if (!fileExists(e)) {
					BitmapLoader.selectedPaths.remove(e);

				}

			}

		}
	}

	public boolean fileExists(String filePath) {
		File file = new File(filePath);
		return file.exists();
	}

}
