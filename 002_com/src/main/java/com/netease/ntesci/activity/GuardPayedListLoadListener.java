/*
 * Appends a page of paid guards to the activity's list and shows the list view. A failed or
 * missing reply leaves the list and the adapter untouched.
 */
package com.netease.ntesci.activity;

import android.view.View;

import com.net.http.HttpError;
import com.netease.ntesci.model.GuardPayed;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.GuardPayedResponse;

import java.util.List;

class GuardPayedListLoadListener implements HttpServiceListener{
	
	final CredentialActivity activity;
	
	GuardPayedListLoadListener(CredentialActivity activity){
		this.activity = activity;
	}

	@Override
	public void onComplete(Object request, HttpError error) {
		handleGuardPayedResponse((GuardPayedResponse)request, error);
	}
	
	public void handleGuardPayedResponse(GuardPayedResponse request, HttpError error) {
		// Only code 100 continues; anything else returns before any UI change.
		if (request == null || request.getResultCode() != 100) {
        	return;
        }   
		
		List<GuardPayed> guards = request.getResult();
		
		// A null result leaves the list view's visibility as it was.
		if (guards != null){
			activity.guardList.setVisibility(View.VISIBLE);
			// Appended: the other slot's items share the list, which refreshGuardViews empties first.
			activity.paidGuards.addAll(guards);						
		}		
		
		// The adapter is notified even when nothing was added.
		activity.guardAdapter.notifyDataSetChanged();
		
	}

}
