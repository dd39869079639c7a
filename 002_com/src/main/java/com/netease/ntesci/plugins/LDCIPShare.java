/*
 * Shares web content from the page through native channels: share sends directly to one channel
 * picked from the sharetype bit mask, availablesharetype reports the usable channels as the same
 * mask, and specificshare opens a SharePopupWindow whose buttons share through helpers kept in
 * fields. The page is answered 1 as soon as a share is started, before any channel finishes;
 * unrecognised methods return false.
 */
package com.netease.ntesci.plugins;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.common.util.StringUtils;
import com.netease.jsbridge.JsCallbackContext;
import com.netease.jsbridge.JsParams;
import com.netease.jsbridge.JsPlugin;
import com.netease.ntesci.R;
import com.netease.ntesci.login.QqLoginManager;
import com.netease.ntesci.model.ShareModel;
import com.netease.ntesci.view.SharePopupWindow;
import com.netease.ntesci.weibo.WeiboShareSender;
import com.netease.ntesci.wxapi.WeChatAvailability;
import com.netease.ntesci.yxapi.YXShareHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import org.json.JSONObject;

/**
 * 分享
 *
 */

public class LDCIPShare extends JsPlugin {

	/**
	 * Channel bits, combined with | in replies and tested with & in requests; WeChat uses two
	 * bits, 4 and 8.
	 */
	private static final int TYPE_WEIBO = 1;
	private static final int TYPE_QQ = 2;
	private static final int TYPE_WEIXIN = 4;
	private static final int TYPE_WEIXINFRIENDS = 8;
	
	Activity mActivity;
	WeiboShareSender weiboSender;
	QqLoginManager qqManager;
	WeChatAvailability wechatHelper;
	YXShareHelper yixinHelper;
	/**
	 * model, text, the helpers and sharePopup are fields because the popup's click listener reads
	 * them after execute returns; a later specificshare call replaces them.
	 */
	ShareModel model;
	String text;
	SharePopupWindow sharePopup;
	
	@Override
	public boolean execute(String realMethod, JsParams params, JsCallbackContext callbackContext) {
		mActivity = activityInterface.getActivity();
		showToast(realMethod);
		
		if(realMethod.equals("share")){
			// sharetype must be an Integer here; the else-if chain uses only the first matching
			// bit, so 5 (1|4) shares to Weibo only.
			int shareType = (Integer) params.get("sharetype");
			if((shareType & TYPE_WEIBO) > 0){
				weiboSender = new WeiboShareSender(mActivity);
				text = (String) params.get("text");
				String tempText = (String) params.get("text");
				weiboSender.share(tempText);
				
			} else if((shareType & TYPE_QQ) > 0){
				qqManager = new QqLoginManager(mActivity.getApplicationContext(), mActivity, null);
				final ShareModel model = ShareModel.parseShareModel(params);
				qqManager.shareToQq(model.title, model.description, model.webpageUrl, model.imageurl);
				
			} else if((shareType & (TYPE_WEIXIN | TYPE_WEIXINFRIENDS)) > 0){
				wechatHelper = new WeChatAvailability(mActivity);
				final ShareModel model = ShareModel.parseShareModel(params);
				if(!TextUtils.isEmpty(model.imageurl)){
					// The image is loaded asynchronously; on failure the page is shared without a
					// thumbnail, and on cancel nothing is shared.
					ImageLoader.getInstance().loadImage(model.imageurl, new ImageLoadingListener(){
						@Override
						public void onLoadingStarted(String imageUri, View view) {
						}
						@Override
						public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
							wechatHelper.shareWebpage(model.webpageUrl, null, model.title, model.description, (shareType & TYPE_WEIXINFRIENDS) > 0, null);
						}
						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
							wechatHelper.shareWebpage(model.webpageUrl, loadedImage, model.title, model.description, (shareType & TYPE_WEIXINFRIENDS) > 0, null);
						}
						@Override
						public void onLoadingCancelled(String imageUri, View view) {

						}
						
					});
				} else {
					// With no image URL the page is shared at once without a bitmap.
					wechatHelper.shareWebpage(model.webpageUrl, null, model.title, model.description, (shareType & TYPE_WEIXINFRIENDS) > 0, null);
				}
			}
			callbackContext.sendResult(1);
			return true;
		} else if(realMethod.equals("availablesharetype")){ //可以用于分享的渠道
			weiboSender = new WeiboShareSender(mActivity);
			qqManager = new QqLoginManager(mActivity.getApplicationContext(), mActivity, null);
			wechatHelper = new WeChatAvailability(mActivity);
			yixinHelper = new YXShareHelper(mActivity);
			
			// Example: a valid Weibo session and WeChat installed, QQ absent, give 1|4|8 = 13.
			int result = 0;
			if(weiboSender.isSessionValid()){
				result |= TYPE_WEIBO;
			}
			if(qqManager.isQqInstalled()){
				result |= TYPE_QQ;
			}
			if(wechatHelper.isWXAppInstalled()){
				result |= (TYPE_WEIXIN | TYPE_WEIXINFRIENDS);
			}
			callbackContext.sendResult(result);
			return true;
		} else if(realMethod.equals("specificshare")){
			model = ShareModel.parseShareModel(params);
			text = (String) params.get("text");
			weiboSender = new WeiboShareSender(mActivity);
			qqManager = new QqLoginManager(mActivity.getApplicationContext(), mActivity, null);
			wechatHelper = new WeChatAvailability(mActivity);
			yixinHelper = new YXShareHelper(mActivity);
			
			// Here sharetype is read as a JSONObject and handed to the popup, unlike the Integer
			// mask used by share.
			JSONObject shareTypeJson = (JSONObject) params.get("sharetype");
			
			sharePopup = new SharePopupWindow(mActivity, new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					switch (v.getId()){
						// Each item shares the stored model and dismisses the popup; the WeChat
						// and Yixin pairs differ only in the boolean passed, true for the timeline
						// items.
						case R.id.share_item_wechat_timeline:{
							wechatHelper.shareWebpage(model.webpageUrl, null, model.title, model.description, true, null);
							sharePopup.dismiss();
							return;
						}
						case R.id.share_item_wechat:{
							wechatHelper.shareWebpage(model.webpageUrl, null, model.title, model.description, false, null);
							sharePopup.dismiss();
							return;
						}
						case R.id.share_item_yixin_timeline:{
							yixinHelper.shareWebPage(model.webpageUrl, null, model.title, model.description, true, null);
							sharePopup.dismiss();
							return;
						}
						case R.id.share_item_yixin:{
							yixinHelper.shareWebPage(model.webpageUrl, null, model.title, model.description, false, null);
							sharePopup.dismiss();
							return;
						}
						case R.id.share_item_qzone:{
							qqManager.shareAppToQq(model.title, model.description, model.webpageUrl, model.imageurl);
							sharePopup.dismiss();
							return;
						}
						case R.id.share_item_qq:{
							qqManager.shareToQq(model.title, model.description, model.webpageUrl, model.imageurl);
							sharePopup.dismiss();
							return;
						}
						case R.id.share_item_sms:{
							// The SMS item opens an smsto: compose screen with text as the body
							// and leaves the popup open.
							Uri smsToUri = Uri.parse("smsto:");
							Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
							sendIntent.putExtra("sms_body", text);
							mActivity.startActivity(sendIntent);
							return;
						}
						case R.id.share_item_weibo:{
							weiboSender.share(text);
							sharePopup.dismiss();
							return;
						}
					}
				}
			}, shareTypeJson);
			// The popup is shown centered on the view with id root, so the host layout must
			// contain it; the window is then dimmed to alpha 0.2.
			sharePopup.showAtLocation((View) mActivity.findViewById(R.id.root),Gravity.CENTER,0,0);
			WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
			lp.alpha = 0.2f;
			mActivity.getWindow().setAttributes(lp);
			callbackContext.sendResult(1);
			return true;
		}
		return false;
	}
	
	/**
	 * Only logs through StringUtils.printDebug; no toast is shown.
	 */
	private void showToast(final String msg){
		StringUtils.printDebug("js call share."+msg);
	}
	
}
