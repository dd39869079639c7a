/*
 * Path helpers for camera shots: getCameraDir gives the app's own pictures folder, the name
 * helpers defer to ImageUtil, and getPathFromUri turns a picked image's uri back into a file path.
 */
package com.netease.ntesci.util;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * Where photos taken with the camera go, and how they are named ("IMG_yyyyMMdd_HHmmss.jpg").
 * Directories end with a separator; an empty one means there is nowhere to save.
 */
public class CameraFileUtils {
	public static String getCameraDir(Activity activity) {
		File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		// getExternalFilesDir returns null when external storage is unavailable; that or a failed
		// mkdirs gives an empty result, so callers test for it before saving.
		return dir == null || !(dir.exists() || dir.mkdirs()) ? "" : dir.getPath() + File.separator;
	}

	public static String getCameraDirectory(Activity activity) {
		return getCameraDir(activity);
	}

	public static String getPhotoDir() {
		return ImageUtil.getPictureDir();
	}

	public static String createPhotoName() {
		return ImageUtil.createImageFileName();
	}

	public static String createFileName() {
		return createPhotoName();
	}

	public static String getPhotoFileName() {
		return createPhotoName();
	}

	/** The file path behind a file:// or content:// uri. */
	public static String getPathFromUri(Activity activity, Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		// Asks MediaStore for the DATA column; the result stays null when the query returns no
		// cursor or no rows.
		Cursor cursor = activity.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(0);
			}
			// The cursor is closed whether or not a row was read.
			cursor.close();
		}
		return path;
	}
}
