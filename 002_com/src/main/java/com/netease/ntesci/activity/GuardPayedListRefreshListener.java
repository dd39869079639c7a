/*
 * Handles the paid-guard refresh reply. On code 100 it appends the result to the activity's
 * paidGuards, shows the guard list, and tells the adapter the data changed.
 */
package com.netease.ntesci.activity;

import android.view.View;

import com.net.http.HttpError;
import com.netease.ntesci.model.GuardPayed;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.GuardPayedResponse;

import java.util.List;

class GuardPayedListRefreshListener implements HttpServiceListener{
	
	final CredentialActivity activity;
	
	GuardPayedListRefreshListener(CredentialActivity activity){
		this.activity = activity;
	}

	@Override
	public void onComplete(Object request, HttpError error) {
		handleGuardPayedRefresh((GuardPayedResponse)request,error);
	}

	/**
	 * Same as the paid list load: appends on code 100 to the list that refreshGuardViews emptied.
	 */
	public void handleGuardPayedRefresh(GuardPayedResponse request, HttpError error) {
		// A null reply or any code other than 100 returns early, so the adapter is not notified.
		if (request == null || request.getResultCode() != 100) {
        	return;
        }
		
		List<GuardPayed> guards = request.getResult();
		
		// With a null result nothing is added, but the adapter is still notified below.
		if (guards != null){
			activity.guardList.setVisibility(View.VISIBLE);
			activity.paidGuards.addAll(guards);						
		}
		
		activity.guardAdapter.notifyDataSetChanged();
	 
	}

}
