/*
 * Queries the media store for image paths, newest DATE_ADDED first. getLastImagePath takes the
 * first path, or null when the list is empty.
 */
package com.common.ntesfeedback.sendpicture;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/** The gallery's pictures, newest first. */
public final class LastImageUtil {
    private LastImageUtil() {
    }

    public static String getLastImagePath(Context context) {
        List<String> paths = getImagePaths(context);
        return paths.isEmpty() ? null : paths.get(0);
    }

    public static List<String> getImagePaths(Context context) {
        List<String> paths = new ArrayList<String>();
        // Try-with-resources skips close for a null cursor, and the loop condition also guards
        // against null.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Column 0 is the DATA path, the only column requested.
                paths.add(cursor.getString(0));
            }
        } catch (SecurityException e) {
            // no permission to read the gallery: no pictures
        }
        return paths;
    }
}
