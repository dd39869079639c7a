/*
 * When the activity signals a result, this callback opens the shared CameraManager camera on the
 * preview view's surface holder, using the activity's ratio.
 */
package com.netease.ntesci.activity;

import android.view.SurfaceHolder;

import com.netease.ntesci.view.CameraManager;

class CameraPreviewSurfaceCallback implements ActivityResultCallback{
	final CameraPreviewActivity activity;
	
	CameraPreviewSurfaceCallback(CameraPreviewActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResult() {
		 // The activity's cameraView must already exist here, because its holder is what the
		 // camera draws its preview on.
		 SurfaceHolder surfaceHolder = activity.cameraView.getSurfaceHolder();
         CameraManager.getInstance().openCamera(surfaceHolder, activity.ratio);
	}
	
	

}
