/*
 * Saves the picture bytes from one shot as a JPEG. It decodes them to a Bitmap, creates the
 * Picture directory if needed, names the file from the current time, writes it at quality 100 and
 * broadcasts a media-scan request. The new path is stored in the activity's cameraPath. Any
 * exception is printed and swallowed, which can leave no file or a partial one.
 */
package com.netease.ntesci.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

class CameraSavePictureClickListener implements android.view.View.OnClickListener {
    final CameraPictureCallback pictureCallback;
    final byte[] pictureData;

    CameraSavePictureClickListener(final CameraPictureCallback pictureCallback, final byte[] pictureData) {
        this.pictureCallback = pictureCallback;
        this.pictureData = pictureData;
    }

    public void onClick(View v) {
        try {
            Bitmap b = BitmapFactory.decodeByteArray(pictureData, 0, pictureData.length);
            File out = new File("/sdcard/Ntesci/Picture/");
            if (!out.exists()) {
                out.mkdirs();
            }
            // The name follows the yyyyMMddHHmmss pattern, so it is 14 digits followed by .jpg.
            pictureCallback.activity.cameraPath = ("/sdcard/Ntesci/Picture/" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg");
            File file = new File(pictureCallback.activity.cameraPath);
            if (!file.exists()) {
                file.createNewFile();
            }
            BufferedOutputStream outStream =
                    new BufferedOutputStream(new FileOutputStream(file));
            // The bytes are decoded and re-encoded rather than copied; quality 100 keeps JPEG loss
            // as small as possible.
            b.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();
            // The scan broadcast asks the media store to index the new file so it appears in media
            // listings.
            pictureCallback.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            // Recycling frees the bitmap's pixel memory and is reached only when every earlier
            // step succeeded.
            b.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
