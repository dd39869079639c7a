/*
 * Starts getting a credential photo, either from the camera or from the album. The camera path
 * first needs a storage directory. It builds the file name and remembers the result's Uri on the
 * activity, then opens the camera preview with request code 0. The album path opens the album with
 * request code 1 and a limit of one image, so the activity's result handler can tell the two
 * sources apart.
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

class CredentialAddPicClickListener implements View.OnClickListener{
	
	final CredentialActivity activity;
	private final int index;
	
	public CredentialAddPicClickListener(CredentialActivity activity , final int index) {
		this.activity = activity; 
        this.index = index; 
    }
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
			case R.id.camera_button_camera:
				String path = CameraFileUtils.getCameraDir(activity);
                String photoName = CameraFileUtils.createPhotoName();
                // An empty directory path means there is no usable storage, so a tip is shown and
                // no activity is started.
                if (TextUtils.isEmpty(path)) {
                    Toast.makeText(activity, activity.getString(R.string.document_sdcard_tips), Toast.LENGTH_SHORT).show();
                } else {
                    // The Uri is stored on the activity before the camera starts, so it can be
                    // used when the result comes back.
                    activity.cameraUri = Uri.fromFile(new File(path,photoName));
                    LogHelper.logError("CredentialActivity", "image path to camera:" + path+photoName);
                    Intent intent = new Intent(activity,CameraPreviewActivity.class);
                    intent.putExtra("camera_type", activity.photoPopup.cameraType);
                    // The preview gets the path as a plain string join of directory and name,
                    // while the Uri above is built with the two-argument File constructor.
                    intent.putExtra("camera_path", path + photoName);
                    activity.startActivityForResult(intent,0);
                }
				break;
			case R.id.camera_button_album:
				Intent intent = new Intent(activity, AlbumActivity.class);
	           	Bundle b = new Bundle();
	           	// Limits the album to selecting one image.
	           	b.putInt("extra_select_img_count", 1);
	            intent.putExtras(b);
	            activity.startActivityForResult(intent, 1);
				break;
		}
	}

	
}
