/*
 * Caches the title view of one brand header row built by CarLineAdapter.
 */
package com.netease.ntesci.adapter;

import android.widget.TextView;

class HeaderHolder {

    TextView title;
    final CarLineAdapter adapter;

    HeaderHolder(CarLineAdapter adapter) {
        this.adapter = adapter;
    }
}
