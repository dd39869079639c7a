/*
 * Per-row click handler that keeps its policy and the adapter and reads the adapter's listener
 * only when clicked.
 */
package com.netease.ntesci.adapter;

import android.view.View;

import com.netease.ntesci.model.Policy;

/**
 * Click handler for a policy row: hands the policy id to the adapter's listener.
 */
class PolicyDeleteClickListener implements View.OnClickListener {
    final Policy policy;
    /**
     * The listener is read from host at click time, so a listener replaced later is the one
     * called.
     */
    final PolicyListAdapter host;

    PolicyDeleteClickListener(PolicyListAdapter host, Policy policy) {
        this.host = host;
        this.policy = policy;
    }

    @Override
    public void onClick(View v) {
        // The value passed to onEmailSelected is the policy id, not an email address.
        host.listener.onEmailSelected(policy.getPolicyId());
    }
}
