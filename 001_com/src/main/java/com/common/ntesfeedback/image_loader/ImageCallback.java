/*
 * Implemented by callers of ImageLoader.load to receive the result.
 */
package com.common.ntesfeedback.image_loader;

import android.graphics.Bitmap;

/** Gets a loaded image on the main thread, or null when it could not be loaded. */
public interface ImageCallback {
    void onImageLoaded(Bitmap bitmap);
}
