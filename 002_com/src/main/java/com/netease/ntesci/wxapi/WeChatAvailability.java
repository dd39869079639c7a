/*
 * Wraps a WeChat SDK API object for two jobs: sharing a web page or an image to a chat or to the
 * timeline, and checking whether WeChat is installed. Both share methods build a media message,
 * attach a compressed thumbnail and send the request. They return the request's transaction string
 * only when the SDK accepts the send, and null otherwise.
 */
package com.netease.ntesci.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.common.app.AppContext;
import com.netease.ntesci.R;
import com.netease.ntesci.util.ImageUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatAvailability {
	
	private final String appId = "YOUR_WX_APP_ID";
	private final String appSecret = "YOUR_WX_APP_SECRET";
	private IWXAPI api = null;
	
	public WeChatAvailability(Context context) {
		// The third argument turns on the SDK's signature check for this API object.
		api = WXAPIFactory.createWXAPI(context, appId, true);
	}
	
	public String shareWebpage(String url, Bitmap thumb, String title, String msg, boolean isTimelineCb, String transactionId) {
		WXWebpageObject webPage = new WXWebpageObject();
		webPage.webpageUrl = url;
		WXMediaMessage msgObj = new WXMediaMessage(webPage);
		msgObj.title = title;
		msgObj.description = msg;
		// 这里替换一张自己工程里的图片资源
		Bitmap bitmap = thumb;
		// When no thumbnail is given, the app's logo drawable is decoded instead, so thumbData is
		// always filled from some bitmap.
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeResource(AppContext.getInstance()
					.getContext().getResources(), R.drawable.logo);
		}
		msgObj.thumbData = ImageUtil.compressBitmap(bitmap);
		
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// A caller-supplied transaction ID lets the caller match the later response. Without one,
		// the current time in milliseconds is used.
		if(transactionId == null) {
		    req.transaction = String.valueOf(System.currentTimeMillis());  
		}else{
			req.transaction = transactionId;
		}
		req.message = msgObj;
		// isTimelineCb true posts to the timeline, and false sends to a chat session.
		req.scene = isTimelineCb ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		
		return api.sendReq(req) ? req.transaction : null;
	}
	
	public String shareImage(Bitmap bitmap, boolean isTimelineCb) {
		WXImageObject imgObj = new WXImageObject(bitmap);

		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		req.scene = isTimelineCb ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

		// The thumbnail is compressed from the same bitmap being shared. Setting it after
		// req.message still works because req holds this same msg object.
		msg.thumbData = ImageUtil.compressBitmap(bitmap);
		
		return api.sendReq(req) ? req.transaction : null;
	}
	
	public boolean isWXAppInstalled() {
		return api.isWXAppInstalled();
	}

}
