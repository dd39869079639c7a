/*
 * Caches a message row's icon, title, content and time views so MessageAdapter can rebind recycled
 * rows without lookups.
 */
package com.netease.ntesci.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MessageViewHolder {

	ImageView iconView;
	TextView titleView;
	TextView contentView;
	TextView sendTimeView;

    final MessageAdapter adapter;

    MessageViewHolder(MessageAdapter adapter) {
        this.adapter = adapter;
    }

}
