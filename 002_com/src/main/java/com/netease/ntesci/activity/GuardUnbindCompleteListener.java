/*
 * Handles the extend reply started by the indexed click listener. On code 100 it shows a success
 * toast and calls loadGuardInfo to reload the guards. A null reply or any other code does nothing.
 */
package com.netease.ntesci.activity;

import android.widget.Toast;

import com.net.http.HttpError;
import com.netease.ntesci.R;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.BaseResponse;

class GuardUnbindCompleteListener implements HttpServiceListener{
	
	final GuardUnbindClickListener parent;
	
	GuardUnbindCompleteListener(GuardUnbindClickListener parent){
		this.parent = parent;
	}
	
	@Override
	public void onComplete(Object request, HttpError error) {
		onGuardUnbindResponse((BaseResponse)request,error);
	}

	public void onGuardUnbindResponse(BaseResponse request, HttpError error) {
		if (request != null && request.getResultCode() == 100) {
       		// The activity is reached through the click listener that started the request.
       		Toast.makeText(parent.activity, parent.activity.getString(R.string.document_continued_success), Toast.LENGTH_SHORT).show();
           
           //刷新页面/重新拉取数据
       		parent.activity.loadGuardInfo();
		}
	}

}
