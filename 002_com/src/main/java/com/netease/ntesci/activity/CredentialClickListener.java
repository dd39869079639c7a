/*
 * Handles the two buttons of CredentialPhotoActivity's photo-source chooser. The album button
 * opens AlbumActivity for a single picture with request code 1, and the camera button opens
 * CameraPreviewActivity with request code 0. Any other view id is ignored.
 */
package com.netease.ntesci.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.netease.ntesci.R;
import com.netease.ntesci.util.CameraFileUtils;
import com.netease.ntesci.util.LogHelper;

import java.io.File;

class CredentialClickListener implements android.view.View.OnClickListener {

	public CredentialClickListener(CredentialPhotoActivity activity,
			int camera_type) {
		this.activity = activity;
		mode = camera_type;
	}

	final CredentialPhotoActivity activity;
	private final int mode;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		default:
			return;
		case R.id.camera_button_album:
			Intent intent = new Intent(activity, AlbumActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("extra_select_img_count", 1);
			intent.putExtras(bundle);
			activity.startActivityForResult(intent, 1);
			return;
		case R.id.camera_button_camera:
			String cameraPath = CameraFileUtils
					.getCameraDirectory(activity);
			String cameraName = CameraFileUtils.createFileName();
			// Without a camera directory, such as when no SD card is present, a toast is shown and
			// no activity starts.
			if (TextUtils.isEmpty(cameraPath)) {
				Toast.makeText(activity, activity.getString(R.string.no_sdcard),
						Toast.LENGTH_SHORT).show();
				return;
			}
			// The target file's Uri is stored on the activity, while the preview screen gets the
			// same location as a plain path string.
			activity.photoUri = Uri.fromFile(new File(cameraPath,
					cameraName));
			LogHelper.logError("CredentialActivity", "image path to camera:"
					+ cameraPath + cameraName);
			Intent cameraIntent = new Intent(activity,
					CameraPreviewActivity.class);
			// The camera type comes from the activity's actionPopup.
			cameraIntent.putExtra("camera_type", activity.actionPopup.cameraType);
			cameraIntent.putExtra("camera_path", cameraPath + cameraName);
			activity.startActivityForResult(cameraIntent, 0);
			return;
		}
	}

}
