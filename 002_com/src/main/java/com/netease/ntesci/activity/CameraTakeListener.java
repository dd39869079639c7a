/*
 * Runs after a capture finishes: it releases the camera and returns the capture path to the caller
 * as an OK result, then closes the preview screen.
 */
package com.netease.ntesci.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.netease.ntesci.view.CameraManager;

class CameraTakeListener implements CameraCaptureCallback{
	final CameraPreviewActivity activity;
	
	CameraTakeListener(CameraPreviewActivity activity){
		this.activity = activity;
	}
	
	  @Override
      public void onDone() {

          // The camera is released first, so it is not left open after the activity finishes.
          CameraManager.getInstance().closeCamera();
          Intent i = new Intent();
          Bundle bundle = new Bundle();
          bundle.putString("camera_path", activity.cameraPath);
          Log.v("CameraActivity", "TakeListener = " + activity.cameraPath);
          i.putExtras(bundle);
          // The caller reads the path back from the "camera_path" extra of this result intent.
          activity.setResult(Activity.RESULT_OK, i);
          activity.finish();
      }

}
