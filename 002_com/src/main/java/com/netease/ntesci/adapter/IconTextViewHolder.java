package com.netease.ntesci.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds an icon view and two text views for one row of BrandListAdapter, together with a reference
 * back to that adapter.
 */
public final class IconTextViewHolder {

    final BrandListAdapter adapter;
    ImageView iconView;
    TextView titleView;
    TextView subtitleView;

    public IconTextViewHolder(BrandListAdapter adapter) {
        this.adapter = adapter;
    }

}
