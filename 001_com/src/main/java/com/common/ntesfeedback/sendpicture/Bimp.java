/*
 * Holds one process-wide list of chosen picture paths and two static shortcuts into BitmapUtils.
 * The list is a plain ArrayList, so reading and changing it belong on one thread.
 */
package com.common.ntesfeedback.sendpicture;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/** The paths of the pictures chosen to be sent, and the bitmaps shown for them. */
public final class Bimp {
    private Bimp() {
    }

    public static final List<String> previewList = new ArrayList<String>();

    public static Bitmap loadBitmap(String path) {
        return BitmapUtils.loadBitmap(path);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap) {
        return BitmapUtils.scaleBitmap(bitmap);
    }
}
