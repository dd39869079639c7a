/*
 * Handles the extend reply for the first guard slot. On code 100 it shows a success toast and
 * reloads the guards through loadGuardInfo, so the screen shows the new state. A null reply or any
 * other code is ignored, with no message.
 */
package com.netease.ntesci.activity;

import android.widget.Toast;

import com.net.http.HttpError;
import com.netease.ntesci.R;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.BaseResponse;

class FirstGuardUnbindCompleteListener implements HttpServiceListener{
	
	final FirstGuardUnbindClickListener parent;
	
	FirstGuardUnbindCompleteListener(FirstGuardUnbindClickListener parent){
		this.parent = parent;
		}



	@Override
	public void onComplete(Object request, HttpError error) {
		onFirstGuardUnbindResponse((BaseResponse)request,error);
	}
	
	public void onFirstGuardUnbindResponse(BaseResponse request, HttpError error) {
		if (request != null && request.getResultCode() == 100) {
        	// The activity is reached through the click listener that started the request.
        	Toast.makeText(parent.activity, parent.activity.getString(R.string.document_continued_success), Toast.LENGTH_SHORT).show();
            
        	parent.activity.loadGuardInfo();
		}
	}

}
