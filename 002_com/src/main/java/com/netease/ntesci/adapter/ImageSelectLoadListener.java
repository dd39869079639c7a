/*
 * Sets a loaded bitmap on its image view only when the view's tag still equals the path given as
 * the first extra argument.
 */
package com.netease.ntesci.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.netease.ntesci.imageloader.ImageLoadListener;

class ImageSelectLoadListener implements ImageLoadListener {

    final ImageSelectAdapter adapter;

    ImageSelectLoadListener(ImageSelectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onImageLoaded(ImageView imageView, Bitmap bitmap, Object... args) {
        if (imageView != null && bitmap != null) {
            String url = (String) args[0];
            // ImageSelectAdapter tags each view with its item's path, so a recycled cell ignores a
            // load that finishes for its previous item.
            if (url != null && url.equals(imageView.getTag())) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
