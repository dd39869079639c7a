/*
 * Holds the views of one gas_record_item row. They are found once in GasRecordListAdapter.getView
 * and kept as the row's tag, so recycled rows rebind without lookups.
 */
package com.netease.ntesci.adapter;

import android.widget.Button;
import android.widget.TextView;

class GasRecordViewHolder {

    final GasRecordListAdapter adapter;
    TextView prctNameView;
    TextView statusView;
    TextView listPriceView;
    TextView orderIdView;
    TextView orderTimeView;
    TextView payPriceView;
    TextView ignoredView;
    TextView ignoredView2;
    Button actionButton;

    GasRecordViewHolder(GasRecordListAdapter adapter) {
        this.adapter = adapter;
    }

}
