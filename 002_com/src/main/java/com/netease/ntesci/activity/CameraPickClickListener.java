/*
 * Handles the two photo-source buttons of the pay request screen. The album button opens
 * AlbumActivity with a limit of one image under request code 1. The camera button builds a new
 * image file path, stores its Uri on the activity and opens CameraPreviewActivity under request
 * code 0. The two request codes keep the results of the two sources apart.
 */
package com.netease.ntesci.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.netease.ntesci.R;
import com.netease.ntesci.util.ImageUtil;

import java.io.File;

class CameraPickClickListener implements View.OnClickListener {
    final PayRequestActivity activity;
    /**
     * Passed through unchanged as the "camera_type" extra of the preview screen.
     */
    private final int cameraType;

    public CameraPickClickListener(PayRequestActivity activity, int cameraType) {
        this.activity = activity;
        this.cameraType = cameraType;
    }

    public void onClick(View v) {
        switch (v.getId()){
            case R.id.camera_button_album:
                Intent intent = new Intent(activity.context, AlbumActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("extra_select_img_count", 1);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 1);
                break;
            case R.id.camera_button_camera:
                String imgPath = ImageUtil.getPictureDir();
                String fileName = ImageUtil.createImageFileName();
                // Without a picture directory no file path can be built, so a toast is shown and
                // no screen is started.
                if (TextUtils.isEmpty(imgPath)) {
                    Toast.makeText(activity.context, activity.getString(R.string.not_find_sdcard), Toast.LENGTH_SHORT).show();
                    return;
                }
                // File(imgPath, fileName) inserts a separator, but the camera_path extra is plain
                // concatenation, so the two name the same file only when imgPath already ends with
                // a separator.
                activity.cameraUri = Uri.fromFile(new File(imgPath, fileName));
                Intent cameraIntent = new Intent(activity, CameraPreviewActivity.class);
                cameraIntent.putExtra("camera_type", cameraType);
                cameraIntent.putExtra("camera_path", imgPath + fileName);
                activity.startActivityForResult(cameraIntent, 0);
        }
    }
}
