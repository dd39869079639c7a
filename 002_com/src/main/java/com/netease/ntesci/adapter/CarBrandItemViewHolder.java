/*
 * Caches the views of one brand row plus its sections index, which getView resets on each bind and
 * onClick reads back.
 */
package com.netease.ntesci.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class CarBrandItemViewHolder {
    RelativeLayout itemContainer;
    TextView brandName;
    ImageView brandImage;
    TextView initialText;
    int position;

    final CarBrandAdapter adapter;

    CarBrandItemViewHolder(CarBrandAdapter adapter) {
        this.adapter = adapter;
    }
}
