/*
 * Saves and shows the first license picture from a picture reply. On code 100 the reply's string
 * is decoded by MessageCodec into bytes and then into a bitmap. The slot-0 guard's picture is
 * stored in preferences, and the bitmap is written as a JPEG to temp1.jpg under picDir. The slot-0
 * guard, the first license image view and the static firstLicenseImageUrl then all point at that
 * local file. Other codes are ignored.
 */
package com.netease.ntesci.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.net.http.HttpError;
import com.netease.ntesci.account.AppPreferences;
import com.netease.ntesci.service.http.BaseService.HttpServiceListener;
import com.netease.ntesci.service.response.PicResponse;
import com.netease.tech.analysis.MessageCodec;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

class FirstLicensePicListener implements HttpServiceListener {
	
	final CredentialActivity activity;
	/**
	 * Used by plain string joins, so it needs its trailing separator; "dir/" gives
	 * "dir/temp1.jpg".
	 */
	final String picDir;
	
	FirstLicensePicListener(CredentialActivity activity, String picDir){
		this.activity = activity;
		this.picDir = picDir;
	}

	@Override
	public void onComplete(Object request, HttpError error) {
		saveFirstLicensePic((PicResponse)request,error);
	}
	
	public void saveFirstLicensePic(PicResponse request, HttpError error){
		 if (request != null && request.getResultCode() == 100) {
	            String str=request.getPicStr();
	            Log.v("pic",str);
	            // Decoding happens outside the try, so a failure here is not caught by the handler
	            // below.
	            byte[] input = MessageCodec.decode (str);		  // 解码图片数据
	            Bitmap bitMap=  BitmapFactory.decodeByteArray(input, 0, input.length);// Bitmap位图

	            try {
	                File tempFile = new File(picDir);
	                if (!tempFile.exists()) {
	                    // Creates any missing parent folders before the file is written.
	                    tempFile.mkdirs();
	                }

	                File f;
	                	f =new File (picDir+"temp1.jpg");
	                	// Needs a non-null guard in slot 0.
	                	AppPreferences.getInstance2().setPicRegistration(activity.guards.get(0).getLicensePic());
	                
	                //向本地写入图片
	                if (f.exists()) {
	                    // Any old file is replaced, so the picture always holds the newest reply.
	                    f.delete();
	                    f.createNewFile();
	                } else if(!f.exists()) {
	                    f.createNewFile();
	                }

	                // 先向本地压缩图片
	                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
	                // Quality 100 is the highest JPEG quality setting.
	                bitMap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
	                bos.flush();
	                bos.close();
	                // The bitmap is released after writing, since the screen loads the image from
	                // the file and not from this bitmap.
	                bitMap.recycle();

	                // 先显示本地图片
	                activity.guards.get(0).setPicUrl(picDir+"temp1.jpg");
	                	ImageLoader.getInstance().displayImage("file://"+picDir+"temp1.jpg", activity.firstLicensePic);
	                	CredentialActivity.firstLicenseImageUrl = "file://"+picDir+"temp1.jpg";
	            }catch (Exception e) {
	                // An I/O failure is only printed, so the slot keeps its old picture and the
	                // view is not updated.
	                e.printStackTrace();
	            }
	        }
	}

}
