/*
 * Handles the circle request's reply for the credential screen. The progress indicator is hidden
 * first, then the reply's result code picks the next step: reload the guards, show the server's
 * message, or show a generic tip.
 */
package com.netease.ntesci.activity;

import android.widget.Toast;

import com.netease.ntesci.R;
import com.netease.ntesci.callback.CircleCallback;
import com.netease.ntesci.model.CircleResponse;
import com.netease.ntesci.util.LogHelper;

class CircleResponseListener implements CircleCallback{
	final CredentialActivity activity;
	
	CircleResponseListener(CredentialActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResponse(CircleResponse circleResponse) {
		activity.hideProgress();
        // A missing response or a missing JSON body is treated like any other failure and gets the
        // generic document tip.
        if (circleResponse == null || circleResponse.getResponseJson() == null) {
        	LogHelper.logError("CredenticlaActivity", "circleResponse == null");
            Toast.makeText(activity, activity.getString(R.string.document_tips), Toast.LENGTH_SHORT).show();
            return;
        }
        // Code 100 means success: a loading indicator is shown again while loadGuardInfo fetches
        // the guards anew.
        if (circleResponse.getResponseJson().getResultCode() == 100) {
        	LogHelper.logError("CredenticlaActivity", "getResultCode() == 100");
            activity.showProgress(activity.getString(R.string.document_loading));
            activity.loadGuardInfo();
        } else if(circleResponse.getResponseJson().getResultCode() == 103){
        	LogHelper.logError("CredenticlaActivity", "getResultCode() == 103");
        	Toast.makeText(activity, circleResponse.getResponseJson().getErrorMsg(), Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(activity, activity.getString(R.string.document_tips), Toast.LENGTH_SHORT).show();
        }
	}

}
