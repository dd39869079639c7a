/*
 * Image-load callback that sets a bitmap on its view only when the view's tag still equals the URL
 * passed as the first extra argument.
 */
package com.netease.ntesci.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

class BrandImageLoadListener implements com.netease.ntesci.imageloader.ImageLoadListener {

    final BrandListAdapter adapter;

    BrandImageLoadListener(BrandListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onImageLoaded(ImageView imageView, Bitmap bitmap, Object... args) {
        if (imageView != null && bitmap != null) {
            String url = (String) args[0];
            // A recycled row gets a new tag before a late load finishes, so this check drops
            // bitmaps meant for the row's earlier item.
            if (url != null && url.equals(imageView.getTag())) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
