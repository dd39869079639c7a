/*
 * Opens InsuranceDetailActivity for one policy, passing the whole Policy as a Serializable extra
 * under the key intent_extra_policy. PolicyAdapter attaches this listener only to full-form rows.
 */
package com.netease.ntesci.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.netease.ntesci.activity.InsuranceDetailActivity;
import com.netease.ntesci.model.Policy;

class PolicyClickListener implements View.OnClickListener {

	PolicyClickListener(final PolicyAdapter adapter, final Policy policy) {
		this.adapter = adapter;
		this.policy = policy;
	}
	
	@Override
	public void onClick(View v) {
		// Open the policy detail page
		Intent intent = new Intent(adapter.context, InsuranceDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("intent_extra_policy", policy);
		intent.putExtras(bundle);
        adapter.context.startActivity(intent);
	}
	
	final PolicyAdapter adapter;
	private final Policy policy; 
}

// end of file
