/*
 * Handles the guard list reply for the credential screen, which works with two slots: index 0 for
 * license type 0 and index 1 for license type 1. On code 100 it shows the ad picture, stores the
 * two dialog pictures in static fields, and then puts the list into slot order. With no guards, it
 * may show the first-use guide and fills both slots with null. It ends by calling
 * refreshGuardViews. A failed reply only hides the progress indicator.
 */
package com.netease.ntesci.activity;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.net.http.HttpError;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.model.Guard;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.GuardResponse;
import com.netease.ntesci.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

class GuardLoadListener implements HttpServiceListener{
	final CredentialActivity activity;
	
	GuardLoadListener(CredentialActivity activity){
		this.activity = activity;
	}

	@Override
	public void onComplete(Object request, HttpError error) {
		handleGuardResponse((GuardResponse)request,error);
	}
	
	
	public void handleGuardResponse(GuardResponse request, HttpError error) {
        activity.hideProgress();
        if (request != null && request.getResultCode() == 100) {
        	ImageLoader.getInstance().displayImage(request.getAdPic(),activity.guideBackground);
        	CredentialActivity.dialogTitle  = request.getDlPic();
        	CredentialActivity.dialogMessage = request.getVlPic();
            // 接口成功返回数据
            LogHelper.logDebug("guard", "success");
            activity.guards = request.getResult();
            if(activity.guards == null){
                //如果本地存储的引导版本与当前版本不一致，则显示引导
                String prevGuide = AppPreferences.getInstance2().getDocumentGuide();
				// The guide is shown once per app version: the saved version name is compared with
				// the current one and updated when they differ.
				if (!prevGuide.equals(activity.getPackageInfo2(activity.getApplicationContext()).versionName)) {
					AppPreferences.getInstance2().setDocumentGuide(activity.getPackageInfo2(activity.getApplicationContext()).versionName);
					LogHelper.logError("credentialActivity", "login and is first use");
					// Marks the guide as pending, so a later reload with the same version does not
					// hide it.
					activity.uploadPending = true;
					activity.guideOverlay.setVisibility(View.VISIBLE);
					activity.guideFirstImage.setVisibility(View.VISIBLE);
					activity.guideSecondImage.setVisibility(View.VISIBLE);
				}else{
					// The guide is hidden only when no upload is pending from an earlier first-use
					// display.
					if (!activity.uploadPending) {
						LogHelper.logError("credentialActivity", "login but is not first");
						activity.guideOverlay.setVisibility(View.GONE);
						activity.guideFirstImage.setVisibility(View.GONE);
						activity.guideSecondImage.setVisibility(View.GONE);
					}
				}
				// Two null slots keep indexes 0 and 1 valid for callers that use get(0) and
				// get(1).
				activity.guards = new ArrayList<Guard>();
				activity.guards.add(null);
				activity.guards.add(null);
	        } else {
	        	//按证件类型分组
	        	List<Guard> orderedGuards = new ArrayList<Guard>();
	        	Guard curFirst = null, curSecond = null;
	        	// For each type, the last matching guard wins, and other types are dropped; for
	        	// example, [type 1 A, type 0 B, type 1 C] becomes [B, C].
	        	for (Guard g : activity.guards){
	        		if (g != null && g.getLicenseType() == 1){
	        			curSecond = g;
	        		}
	        		
	        		if (g != null && g.getLicenseType() == 0){
	        			curFirst = g;
	        		}
	        		
	        	}
	        	// A type with no guard leaves its slot null.
	        	orderedGuards.add(curFirst);
	        	orderedGuards.add(curSecond);
	        	
	        	activity.guards = orderedGuards;
	        } 
            
          //刷新Guard Tab相关UI
          activity.refreshGuardViews();

        }
	}

}
