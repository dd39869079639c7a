/*
 * Holds the icon, title, description and badge views of one discovery row; DiscoveryClickListener
 * hides badgeView on the first tap.
 */
package com.netease.ntesci.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.netease.ntesci.view.CircleImageView;

class DiscoveryViewHolder {

    CircleImageView		 icon;
    TextView 		    titleView;
    TextView            descView;
    ImageView badgeView;

    final DiscoveryAdapter adapter;

    DiscoveryViewHolder(DiscoveryAdapter adapter) {
        this.adapter = adapter;
    }

}
