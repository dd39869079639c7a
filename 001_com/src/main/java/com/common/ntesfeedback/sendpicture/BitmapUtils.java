/*
 * Loads picture files at a reduced size and shrinks bitmaps for display. loadBitmap samples the
 * picture down while decoding it, and scaleBitmap resizes a bitmap that is already decoded.
 */
package com.common.ntesfeedback.sendpicture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** Decodes a picture file, sampled down to at most 800 px a side; null when it can't be read. */
    public static Bitmap loadBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This pass only fills outWidth and outHeight; no pixels are allocated.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // A 3000 px side gives 3000, then 1500, then 750, so inSampleSize ends at 4. An unreadable
        // file leaves the sizes at -1, and the second decode then returns null.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 800) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /** The bitmap scaled to at most 480 px a side, keeping its shape. */
    public static Bitmap scaleBitmap(Bitmap bitmap) {
        int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (max <= 480) {
            return bitmap;
        }
        // A 1000x600 bitmap becomes 480x288. One already within 480 px comes back as the same
        // object.
        return Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 480 / max, bitmap.getHeight() * 480 / max, true);
    }
}
