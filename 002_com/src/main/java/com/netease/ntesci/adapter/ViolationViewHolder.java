/*
 * Holds the views of one role_violation_item row. They are filled once by
 * ViolationListAdapter.getView and kept as the row's tag, and reasonView and locationView also
 * receive their computed width at that time.
 */
package com.netease.ntesci.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViolationViewHolder {

    final ViolationListAdapter adapter;
    LinearLayout container;
    TextView reasonView;
    TextView locationView;
    TextView moneyView;
    TextView pointView;
    TextView dateView;
    TextView statusView;
    View dividerView;
    View statusBackgroundView;

    ViolationViewHolder(ViolationListAdapter adapter) {
        this.adapter = adapter;
    }

}
