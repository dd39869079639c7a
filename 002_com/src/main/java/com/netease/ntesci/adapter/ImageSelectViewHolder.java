/*
 * Holds the picture and check-mark views of one grid cell for reuse by ImageSelectAdapter.
 */
package com.netease.ntesci.adapter;

import android.widget.ImageView;

class ImageSelectViewHolder {

    ImageView	   imageView;
    ImageView	   checkView;

    final ImageSelectAdapter adapter;

    ImageSelectViewHolder(ImageSelectAdapter adapter) {
        this.adapter = adapter;
    }

}
