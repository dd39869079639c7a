/*
 * Refreshes the whole image grid on any item tap; the tapped position and id are ignored.
 */
package com.netease.ntesci.activity;

import android.view.View;
import android.widget.AdapterView;

class AllImageItemClickListener implements AdapterView.OnItemClickListener {
        final AllImageActivity activity;
        AllImageItemClickListener(AllImageActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            activity.gridAdapter.notifyDataSetChanged();
        }
    }
