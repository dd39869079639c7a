/*
 * Handles a click on a policy row's refresh tag by calling finishWithRefresh on its adapter, which
 * broadcasts a refresh and closes the screen.
 */
package com.netease.ntesci.adapter;

import android.view.View;

class PolicyRefreshClickListener implements View.OnClickListener {

    final PolicyListAdapter adapter;

    PolicyRefreshClickListener(PolicyListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.finishWithRefresh();
    }

}
